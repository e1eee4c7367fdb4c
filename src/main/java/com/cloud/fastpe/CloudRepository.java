package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;

/**
 * Wraps the secondary DAO; each task below runs one DAO call off the main thread.
 */
public final class CloudRepository {
    public RequestDao dao;
    
    public CloudRepository(Application application) {
        CloudDatabase database = CloudDatabase.getInstance(application);
        dao = database.getSecondaryDao();
        // Runs in the constructor, so creating the repository already hits the database.
        dao.loadItems();
    }
    
    public static final class InsertTask extends AsyncTask<RequestRecord, Void, Void> {
        public RequestDao dao;
        
        public InsertTask(RequestDao dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(RequestRecord... records) {
            // Only the first record is passed on; an empty call throws
            // ArrayIndexOutOfBoundsException.
            dao.setCallback(records[0]);
            return null;
        }
    }
    
    public static final class ClearTableTask extends AsyncTask<Void, Void, Void> {
        public RequestDao dao;
        
        public ClearTableTask(RequestDao dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(Void... voids) {
            dao.clear();
            return null;
        }
    }
    
    public final class FetchTask extends AsyncTask<String, Void, List<RequestRecord>> {
        public RequestDao dao;
        
        public FetchTask(RequestDao dao) {
            this.dao = dao;
        }
        
        @Override
        public List<RequestRecord> doInBackground(String... params) {
            List<RequestRecord> records = null;
            // The result reaches the caller through AsyncTask; params are not used.
            records = dao.getItems();
            return records;
        }
    }
}

/*
 * Gives the app settings DAO to three AsyncTask classes: insert one record, clear the table, and
 * fetch all records. The repository gets the DAO from the single CloudDatabase instance, and each
 * task is handed that DAO in its constructor because the static nested tasks hold no link to the
 * repository.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;

/**
 * Wraps the app settings DAO; each task below runs one DAO call off the main thread.
 */
public final class CloudRepository {
    /**
     * Callers pass this DAO into the task constructors; a task built with null fails only when it
     * runs.
     */
    public AppSettingsDao dao;
    
    public CloudRepository(Application application) {
        CloudDatabase database = CloudDatabase.getInstance(application);
        dao = database.getAppSettingsDao();
        dao.getAdapter();
    }
    
    public static final class InsertTask extends AsyncTask<AppSettings, Void, Void> {
        public AppSettingsDao dao;
        
        public InsertTask(AppSettingsDao dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(AppSettings... records) {
            // Only the first record is used; calling execute with no records throws
            // ArrayIndexOutOfBoundsException on the worker thread.
            dao.setCallback(records[0]);
            return null;
        }
    }
    
    public static final class ClearTableTask extends AsyncTask<Void, Void, Void> {
        public AppSettingsDao dao;
        
        public ClearTableTask(AppSettingsDao dao) {
            this.dao = dao;
        }
        
        @Override
        public Void doInBackground(Void... voids) {
            dao.clear();
            return null;
        }
    }
    
    public static final class FetchTask extends AsyncTask<String, Void, List<AppSettings>> {
        public AppSettingsDao dao;
        
        public FetchTask(AppSettingsDao dao) {
            this.dao = dao;
        }
        
        @Override
        public List<AppSettings> doInBackground(String... params) {
            List<AppSettings> records = null;
            // The list is handed to onPostExecute on the main thread, because doInBackground runs
            // off it.
            records = dao.getItems();
            return records;
        }
    }
}

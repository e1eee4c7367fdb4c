/*
 * Runs product-table queries through ReportDao off the main thread. The constructor takes the DAO
 * from the database singleton. Each nested task holds that DAO and makes one call in
 * doInBackground: look up by key, fetch all rows, look up by id, insert one item, or delete every
 * row. Callers get the outcome through the AsyncTask result.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;

public final class LocalDataRepository {
    public static final class GetByKeyTask extends AsyncTask<String, Void, List<ProductItem>> {
        public ReportDao dao;

        public GetByKeyTask(ReportDao dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final List<ProductItem> doInBackground(String[] strings) {
            // Only the first string is used; executing with no argument throws
            // ArrayIndexOutOfBoundsException.
            String key = (String)strings[0];
            return this.dao.findByKey(key);
        }
    }

    public static final class GetAllTask extends AsyncTask<String, Void, List<ProductItem>> {
        public ReportDao dao;

        public GetAllTask(ReportDao dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final List<ProductItem> doInBackground(String[] strings) {
            // Any string arguments are ignored, and every row is returned.
            return this.dao.getAll();
        }
    }

    public static final class GetByNameTask extends AsyncTask<String, Void, ProductItem> {
        public ReportDao dao;

        public GetByNameTask(ReportDao dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final ProductItem doInBackground(String[] strings) {
            // The first string is passed to findById as the id to look up.
            String id = (String)strings[0];
            return this.dao.findById(id);
        }
    }

    public static final class InsertTask extends AsyncTask<ProductItem, Void, Void> {
        public ReportDao dao;

        public InsertTask(ReportDao dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(ProductItem[] sampleItems) {
            // Only the first item is inserted; any further arguments are ignored.
            this.dao.insert(sampleItems[0]);
            return null;
        }
    }
    public static final class ClearTableTask extends AsyncTask<Void, Void, Void> {
        public ReportDao dao;

        public ClearTableTask(ReportDao dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(Void[] params) {
           this.dao.deleteAll();
            return null;
        }

     
    }

    public ReportDao dao;

    public LocalDataRepository(Application application) {
        super();
        CloudDatabase cloudDatabase = CloudDatabase.getInstance(application);
        this.dao =   cloudDatabase.getProductDao();
        this.dao.getQueryHelper();
    }
}

/*
 * Gets the region DAO from the shared CloudDatabase and wraps its insert, delete-all, get-all and
 * lookup-by-name calls in AsyncTask subclasses. Each call runs in doInBackground, off the UI
 * thread, and each task receives the DAO through its constructor.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

public final class ItemRepository {

    public ProductDao dao;

    public ItemRepository(Application application) {
        CloudDatabase db = CloudDatabase.getInstance(application);
        dao = db.getRegionDao();
        dao.observeAll();
    }

    public static final class InsertAsyncTask extends AsyncTask<RegionEntity, Void, Void> {

        public ProductDao dao;

        public InsertAsyncTask(ProductDao dao) {
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(RegionEntity... items) {
            // Only the first entity is inserted; extra arguments are ignored, and a call with none
            // throws ArrayIndexOutOfBoundsException.
            dao.insert(items[0]);
            return null;
        }
    }

    public static final class ClearAllAsyncTask extends AsyncTask<Void, Void, Void> {
        public ProductDao dao;


        public ClearAllAsyncTask(ProductDao dao) {
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            dao.deleteAll();
            return null;
        }
    }

    /**
     * Unlike the two static tasks, this task and GetByIdAsyncTask are inner classes, so creating
     * one needs an ItemRepository instance.
     */
    public final class GetAllAsyncTask extends AsyncTask<String, Void, Object> {
        public ProductDao dao;

        public GetAllAsyncTask(ProductDao dao) {
            this.dao = dao;

        }

        @Override
        public final Object doInBackground(String... strings) {
            return dao.getAll();
        }

    }

    public final class GetByIdAsyncTask extends AsyncTask<String, Void, Object> {
        public ProductDao dao;

        public GetByIdAsyncTask(ProductDao dao) {
            this.dao = dao;

        }

        @Override
        public final Object doInBackground(String... strings) {
            // Looks up by the first string argument only.
            return dao.findByName(strings[0]);
        }
    }

}

/*
 * Wraps the operator DAO from the CloudDatabase singleton and provides AsyncTask classes. Each
 * task runs one DAO call in doInBackground: insert one entity, delete all rows, list all,
 * findByName or findZones. A caller builds a task with the DAO and executes it. No onPostExecute
 * is defined, so a getter's Object result is read through get() and cast by the caller.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

/**
 * Holds the operator DAO from the shared CloudDatabase. Each nested task makes one DAO call in
 * doInBackground.
 */
public final class OperatorRepository {
    /**
     * The repository holds no other state. Tasks are given this DAO by whoever creates them.
     */
    public ProductDao2 dao;

    public OperatorRepository(Application app) {
        this.dao = CloudDatabase.getInstance(app)
                .getOperatorDao();

        // createQuery runs in the constructor, on the calling thread.
        dao.createQuery();
    }

    /**
     * This task passes only the first operator to insert. An empty array
     * throws.
     */
    public static final class InsertTask extends AsyncTask<OperatorEntity, Void,
            Void> {
        public ProductDao2 mDao;

        public InsertTask(ProductDao2 dao) {
            this.mDao = dao;
        }

        @Override
        public final Void doInBackground(OperatorEntity[] operators) {
            mDao.insert(operators[0]);
            return null;
        }
    }

    /**
     * Takes no parameters, so executing it with no arguments clears the table.
     */
    public static final class ClearTask extends AsyncTask<Void, Void, Void> {
        public ProductDao2 mDao;

        public ClearTask(ProductDao2 mDao) {
            this.mDao = mDao;
        }

        @Override
        public final Void doInBackground(Void[] voids) {
            // Removes every row through the DAO. The task takes no input.
            mDao.deleteAll();
            return null;
        }
    }

    /**
     * GetAllTask, GetByNameTask and SearchTask are inner classes, so each needs an enclosing
     * repository instance.
     */
    public final class GetAllTask extends AsyncTask<String, Void, Object> {
        public ProductDao2 mDao;

        public GetAllTask(ProductDao2 dao) {
            this.mDao = dao;
        }

        @Override
        public final Object doInBackground(String[] strings) {
            // The string arguments are ignored and the whole table is returned.
            return mDao.getAll();
        }
    }

    public static final class GetByNameTask extends AsyncTask<String, Void, Object> {
        public ProductDao2 mDao;

        public GetByNameTask(ProductDao2 dao) {
            this.mDao = dao;
        }

        @Override
        public final Object doInBackground(String[] strings) {
            // Only strings[0] is used as the name. An empty array throws.
            return mDao.findByName(strings[0]);
        }
    }

    public static final class SearchTask extends AsyncTask<String, Void, Object> {
        public ProductDao2 mDao;

        public SearchTask(ProductDao2 dao) {
            this.mDao = dao;
        }

        @Override
        public final Object doInBackground(String[] strings) {
            // Only strings[0] is passed to findZones. An empty array throws.
            return mDao.findZones(strings[0]);
        }
    }


}

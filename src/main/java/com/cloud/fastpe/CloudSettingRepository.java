package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

/**
 * Wraps the DAO taken from CloudDatabase and holds background tasks that call it off the main
 * thread.
 */
public final class CloudSettingRepository {

    public DataSourceHolder repository;

    public CloudSettingRepository(Application application) {
        CloudDatabase database = CloudDatabase.getInstance(application);
        repository = database.getUserDao();
        repository.getDataSource();
    }

    public final static class ClearAllTask extends AsyncTask<Void, Void, Void> {
        public DataSourceHolder dao;
        public ClearAllTask(DataSourceHolder setting) {
            dao = setting;
        }

        @Override
        public final Void doInBackground(final Void... params) {
            dao.refresh();
            return null;
        }
    }

    public final static class DeleteSettingTask extends AsyncTask<UserProfile, Void, Void> {
        public DataSourceHolder dao;

        public DeleteSettingTask(DataSourceHolder dao) {
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(final UserProfile... params) {
            // Only the first argument is used. Executing with no argument throws
            // ArrayIndexOutOfBoundsException.
            dao.setSelection(params[0]);
            return null;
        }
    }

    /**
     * Non-static, so each instance keeps a reference to its repository, unlike the two static
     * tasks above.
     */
    public final static class QuerySettingTask extends AsyncTask<Void, Void, UserProfile> {
        public DataSourceHolder dao;

        public QuerySettingTask(DataSourceHolder dataSourceHolder) {
            dao = dataSourceHolder;
        }

        @Override
        public final UserProfile doInBackground(final Void... voids) {
            UserProfile temp=dao.getSelection();
            return temp;
        }
    }

}

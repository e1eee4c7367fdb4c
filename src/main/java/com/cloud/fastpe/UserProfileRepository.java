/*
 * Gets the UserDao from the process-wide CloudDatabase instance and offers three AsyncTask
 * subclasses, each holding a UserDao and making one call on it in doInBackground so that call runs
 * off the main thread: refresh, setSelection with a profile, or getSelection, whose result goes to
 * onPostExecute and get(). Callers build a task with the repository's dao and execute it, and each
 * task instance can be executed only once.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

/**
 * Wraps the DAO taken from CloudDatabase and holds background tasks that call it off the main
 * thread.
 */
public final class UserProfileRepository {

    public UserDao dao;

    public UserProfileRepository(Application application) {
        CloudDatabase database = CloudDatabase.getInstance(application);
        dao = database.getUserDao();
        dao.getDataSource();
    }

    public final static class ClearAllTask extends AsyncTask<Void, Void, Void> {
        public UserDao dao;
        public ClearAllTask(UserDao setting) {
            dao = setting;
        }

        @Override
        public final Void doInBackground(final Void... params) {
            dao.refresh();
            return null;
        }
    }

    public final static class InsertTask extends AsyncTask<UserProfile, Void, Void> {
        public UserDao dao;

        public InsertTask(UserDao dao) {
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

    public final static class QuerySavedLoginTask extends AsyncTask<Void, Void, UserProfile> {
        public UserDao dao;

        public QuerySavedLoginTask(UserDao userDao) {
            dao = userDao;
        }

        @Override
        public final UserProfile doInBackground(final Void... voids) {
            // Whatever getSelection returns, null included, becomes the task's result.
            UserProfile temp=dao.getSelection();
            return temp;
        }
    }

}

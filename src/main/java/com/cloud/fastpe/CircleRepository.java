/*
 * Gives the circle view model background tasks over the circle DAO. The constructor fetches the
 * DAO once from the single database, and each task is handed that DAO and calls one DAO method in
 * doInBackground, off the main thread. GetAllTask returns the DAO's result, while InsertTask and
 * DeleteAllTask return null.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

/**
 * Wraps the circle DAO from the CloudDatabase instance. Each task gets the DAO passed in
 * explicitly.
 */
public final class CircleRepository {
    public RecordSource dao;

    /**
     * This is not a static class, so an instance needs an enclosing repository object.
     */
    public final class GetAllTask extends AsyncTask {
        public RecordSource dao;

        public GetAllTask(RecordSource recordSource) {
            this.dao = recordSource;
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            return this.dao.getItems();
        }
    }

    public static final class InsertTask extends AsyncTask {
        public RecordSource dao;

        public InsertTask(RecordSource recordSource) {
            this.dao = recordSource;
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            // The cast holds because CircleViewModel passes a CircleItem[] to execute; a plain
            // Object[] would throw ClassCastException here.
            CircleItem[] pairs = (CircleItem[]) objArr;
            // Only the first array element is used, and any further elements are ignored.
            this.dao.setListener(pairs[0]);
            return null;
        }
    }

    public static final class DeleteAllTask extends AsyncTask {
        public RecordSource dao;

        public DeleteAllTask(RecordSource recordSource) {
            this.dao = recordSource;
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            // Runs in the background, so the caller does not wait for it.
            this.dao.refresh();
            return null;
        }
    }

    public CircleRepository(Application application) {
        // getInstance returns the process-wide database, and its getter returns the same DAO every
        // time, so every repository shares one DAO.
        this.dao = CloudDatabase.getInstance(application).getCircleDao();
        this.dao.getDataSource();
    }
}

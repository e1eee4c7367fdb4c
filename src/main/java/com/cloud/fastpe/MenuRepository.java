/*
 * Connects menu view models to the database. The constructor takes the menu DAO from the
 * CloudDatabase singleton, and each AsyncTask subclass carries that DAO and makes one DAO call on
 * a background thread. Callers pass repository.dao into a new task for each operation, since an
 * AsyncTask can execute only once.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;

/**
 * Wraps the menu DAO of the shared CloudDatabase. Each task runs one call inside
 * AsyncTask.doInBackground.
 */
public final class MenuRepository {
    public PagedReportSource dao;

    public MenuRepository(Application application) {
        super();
      
        this.dao = CloudDatabase.getInstance(application).getMenuDao();
        // Called once at construction, with its result discarded.
        this.dao.getDataSource();
    }

    /**
     * Only galleryItems[0] is passed to setCallback. Any further items are ignored.
     */
    public static final class InsertTask extends AsyncTask<MenuItem2, Void, Void> {
        public PagedReportSource dao;

        public InsertTask(PagedReportSource dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(MenuItem2[] galleryItems) {
            this.dao.setCallback(galleryItems[0]);
            return null;
        }
    }

    /**
     * Removes every row through deleteAll. It takes no arguments.
     */
    public static final class ClearTableTask extends AsyncTask<Void, Void, Void> {
        public PagedReportSource dao;

        public ClearTableTask(PagedReportSource dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(Void[] params) {
           // ClearTableTask's one DAO call; MenuViewModel's clearTable, deleteAll and clear all
           // lead here.
           this.dao.reload();
            return null;
        }

     
    }
    /**
     * This is an inner class, not static, so each task holds a reference to its repository.
     * Arguments are ignored.
     */
    public final class GetAllTask extends AsyncTask<Void, Void, List<MenuItem2>> {
        public PagedReportSource dao;

        public GetAllTask(PagedReportSource dao) {
            super();
            this.dao = dao;
        }

        @Override
        public final List<MenuItem2> doInBackground(Void[] params) {
            // No onPostExecute is overridden, so the returned list reaches a caller only through
            // the task's get().
            return this.dao.getItems();
        }
    }
}

/*
 * The constructor fetches the DAO from the database singleton and calls loadStatement on it. Each
 * task keeps a DAO reference and performs one call. InsertTask passes the first gallery item to
 * setCallback, DeleteAllTask calls refresh, and CountTask returns whatever getItems yields.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

/**
 * Holds the image gallery DAO from the shared CloudDatabase. Each nested task runs one DAO call in
 * doInBackground, off the main thread.
 */
public final class ImageGalleryRepository {
    public ReportDataSource2 dao;

    public ImageGalleryRepository(Application app) {

        this.dao = CloudDatabase.getInstance(app)
                .getImageGalleryDao();

        dao.loadStatement();
    }

    public static final class InsertTask extends AsyncTask<GalleryItem, Void, Void> {
        public ReportDataSource2 mDao;

        public InsertTask(ReportDataSource2 dao) {
            this.mDao = dao;
        }

        @Override
        public final Void doInBackground(GalleryItem[] items) {

            // Only the first argument is used. Extra items are ignored, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            mDao.setCallback(
                    items[0]);

            return null;
        }
    }


    public static final class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        public ReportDataSource2 mDao;

        public DeleteAllTask(ReportDataSource2 dao) {
            this.mDao = dao;
        }

        @Override
        public final Void doInBackground(Void[] voids) {
            mDao.refresh();
            return null;
        }
    }

    /**
     * Unlike the other two tasks, this is an inner class, so it can only be created through an
     * ImageGalleryRepository instance.
     */
    public final class CountTask extends AsyncTask<Void, Void, Object> {
        public ReportDataSource2 mDao;

        public CountTask(ReportDataSource2 reportDao) {
            this.mDao = reportDao;
        }

        @Override
        public final Object doInBackground(Void[] voids) {
            return mDao.getItems();
        }
    }
}

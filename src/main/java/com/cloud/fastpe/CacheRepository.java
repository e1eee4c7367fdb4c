/*
 * Wraps one DAO taken from the CloudDatabase singleton and provides three AsyncTask subclasses
 * that each run a single DAO call off the main thread. One calls reload, one returns getItems, and
 * one passes its first argument to setCallback. Each task receives the DAO through its constructor
 * and does not read the repository's field. The constructor fetches the DAO once and calls
 * getAdapter on it without keeping the result.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

public final class CacheRepository {
	public ReportDataSource dao;

	public static final class DeleteAllTask extends AsyncTask<Void, Void, Void> {
		public ReportDataSource dao;

		@Override
		public final Void doInBackground(Void... variables) {
			// Returns null because the task declares Void as its result type, so onPostExecute
			// gets nothing useful.
			dao.reload();
			return null;
		}

		public DeleteAllTask(ReportDataSource entryDao) {
			dao = entryDao;
		}
	}

	/**
	 * FetchTask is not static, unlike the other two tasks, so creating one needs an enclosing
	 * CacheRepository instance, as in repo.new FetchTask(dao).
	 */
	public final class FetchTask extends AsyncTask<Void, Void, Object> {
		public ReportDataSource dao;

		@Override
		public final Object doInBackground(Void... variables) {
			return dao.getItems();
		}

		public FetchTask(ReportDataSource entryDao) {
			dao = entryDao;
		}
	}

	public static final class InsertItemsTask extends AsyncTask<PaymentRequestUser, Void, Void> {
		public ReportDataSource dao;

		@Override
		public final Void doInBackground(PaymentRequestUser... entryArr) {
			// Only the first argument is used and any others are ignored. Calling execute() with
			// no argument throws ArrayIndexOutOfBoundsException on the background thread.
			dao.setCallback(entryArr[0]);
			return null;
		}

		public InsertItemsTask(ReportDataSource entryDao) {
			dao = entryDao;
		}
	}

	public CacheRepository(Application application) {
		this.dao = CloudDatabase.getInstance(application).getPaymentRequestUserDao();
		this.dao.getAdapter();
	}
}

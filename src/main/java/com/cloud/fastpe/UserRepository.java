/*
 * Holds the payment-user dao taken from CloudDatabase.getInstance and offers AsyncTask wrappers
 * that, on a background thread, read all payment users, insert one, or delete them all.
 */
package com.cloud.fastpe;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;

public final class UserRepository {
    public PaymentUserDao dao;

    public UserRepository(Application application) {
        CloudDatabase database = CloudDatabase.getInstance(application);
        dao = database.getPaymentUserDao();
        dao.getAllPaymentUsersLiveData();
    }

    public static final class GetAllTask extends AsyncTask<Void, Void, List<PaymentUserList>> {
        public PaymentUserDao dao;

        public GetAllTask(PaymentUserDao dao){
            this.dao = dao;
        }

        @Override
        public final List<PaymentUserList> doInBackground(Void... voids) {
            // The list comes back as the task's result, for example through get() for whoever
            // executed it.
            return dao.getAllPaymentUsers();
        }
    }

    public static final class InsertTask extends AsyncTask<PaymentUserList, Void, Void> {
        public PaymentUserDao dao;

        public InsertTask(PaymentUserDao dao) {
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(final PaymentUserList... params) {
            // Only the first argument is inserted; any extra ones are ignored, and calling with
            // none throws ArrayIndexOutOfBoundsException.
            dao.insertPaymentUser(params[0]);
            return null;
        }
    }

    public static final class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        public PaymentUserDao dao;

        public DeleteAllTask(PaymentUserDao dao) {
            this.dao = dao;
        }

        @Override
        public final Void doInBackground(final Void... params) {
            // Returns null because the task's result type is Void.
            dao.deleteAllPaymentUsers();
            return null;
        }
    }
}

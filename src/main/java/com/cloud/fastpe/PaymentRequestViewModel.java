package com.cloud.fastpe;

import android.app.Application;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class PaymentRequestViewModel extends androidx.lifecycle.AndroidViewModel {
    public PaymentUserRepository2 repository;

    public PaymentRequestViewModel(Application application) {
        super(application);
        this.repository = new PaymentUserRepository2(application);
    }

    public final void insert(CircleItem stringIntPair) {
        PaymentUserRepository2 paymentUserRepository2 = this.repository;
        paymentUserRepository2.getClass();
        // InsertTask passes only the first array element to the DAO.
        new PaymentUserRepository2.InsertTask(paymentUserRepository2.dao).execute(new CircleItem[]{stringIntPair});
    }

    public final void deleteAll() {
        PaymentUserRepository2 paymentUserRepository2 = this.repository;
        paymentUserRepository2.getClass();
        // Runs the DAO refresh in the background with no arguments.
        new PaymentUserRepository2.DeleteAllTask(paymentUserRepository2.dao).execute(new Void[0]);
    }

    public final void clear() {
        deleteAll();
    }

    public final void add(CircleItem circle) {
        insert(circle);
    }

    /**
     * The cached circles in id order. get() blocks the caller until the query has run.
     */
    public final List<CircleItem> getAll() throws InterruptedException, ExecutionException {
        PaymentUserRepository2 paymentUserRepository2 = this.repository;
        return (List) paymentUserRepository2.new GetAllTask(paymentUserRepository2.dao).execute(new Void[0]).get();
    }
}

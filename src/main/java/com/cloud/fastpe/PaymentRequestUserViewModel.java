/*
 * Gives screens a CacheRepository for the cached user table. clearTable and processItem each start
 * a task on the repository's dao, and the other four methods only forward to these two.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class PaymentRequestUserViewModel extends AndroidViewModel {
    public CacheRepository repository;

    public PaymentRequestUserViewModel(Application application) {
        super(application);
        // One repository per ViewModel; its dao feeds every task below.
        this.repository = new CacheRepository(application);
    }

    /**
     * Starts the task that clears the cached table.
     */
    public final void clearTable() {
        new CacheRepository.DeleteAllTask(this.repository.dao).execute(new Void[0]);
    }

    /**
     * Each call starts its own task that inserts a single item.
     */
    public final void processItem(PaymentRequestUser item) {
        new CacheRepository.InsertItemsTask(this.repository.dao).execute(new PaymentRequestUser[]{item});
    }

    public final void deleteAll() {
        clearTable();
    }

    public final void clear() {
        clearTable();
    }

    public final void insert(PaymentRequestUser item) {
        processItem(item);
    }

    public final void add(PaymentRequestUser item) {
        processItem(item);
    }
}

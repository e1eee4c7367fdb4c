/*
 * Lifecycle-aware holder of a LocalDataRepository built from the Application, so it outlives
 * configuration changes. Each public operation wraps the repository's dao in a repository task and
 * executes it, rather than touching the database here.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class LocalDataViewModel extends AndroidViewModel {
    public LocalDataRepository repository;

    public LocalDataViewModel(Application application) {
        super(application);
        repository = new LocalDataRepository(application);
    }

    public final void clearTable() {
        LocalDataRepository localDataRepository = this.repository;

        new LocalDataRepository.ClearTableTask(localDataRepository.dao).execute(new Void[0]);
    }

    public final void insert(ProductItem productItem) {
        LocalDataRepository localDataRepository = this.repository;

        new LocalDataRepository.InsertTask(localDataRepository.dao).execute(new ProductItem[]{productItem});
    }

    /**
     * deleteAll and clear are both aliases of clearTable, and add is an alias of insert, so each
     * pair does identical work.
     */
    public final void deleteAll() {
        clearTable();
    }

    public final void clear() {
        clearTable();
    }

    public final void add(ProductItem productItem) {
        insert(productItem);
    }
}

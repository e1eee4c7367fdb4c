/*
 * Lifecycle-scoped front for menu storage. clearTable and insert each start a new MenuRepository
 * task on the shared dao without waiting, and deleteAll, clear and add are aliases of those two. A
 * clear followed at once by an insert runs as two separate tasks, ordered by the AsyncTask
 * executor.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class MenuViewModel extends AndroidViewModel {
    public MenuRepository repository;

    public MenuViewModel(Application application) {
        super(application);
        repository = new MenuRepository(application);
    }

    public final void clearTable() {
        new MenuRepository.ClearTableTask(repository.dao).execute(new Void[0]);
    }

    public final void insert(MenuItem2 menuItem2) {
        new MenuRepository.InsertTask(repository.dao).execute(new MenuItem2[]{menuItem2});
    }

    public final void deleteAll() {
        clearTable();
    }

    public final void clear() {
        clearTable();
    }

    public final void add(MenuItem2 menuItem2) {
        insert(menuItem2);
    }
}

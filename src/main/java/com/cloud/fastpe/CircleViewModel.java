/*
 * Gives UI code insert, clear and read calls on the circle cache, each run as a CircleRepository
 * task on the repository's shared DAO.
 */
package com.cloud.fastpe;

import android.app.Application;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class CircleViewModel extends androidx.lifecycle.AndroidViewModel {
    public CircleRepository repository;

    public CircleViewModel(Application application) {
        super(application);
        this.repository = new CircleRepository(application);
    }

    public final void insert(CircleItem circle) {
        // InsertTask passes only the first array element to the DAO.
        new CircleRepository.InsertTask(repository.dao).execute(new CircleItem[]{circle});
    }

    public final void deleteAll() {
        // Runs the DAO refresh in the background with no arguments.
        new CircleRepository.DeleteAllTask(repository.dao).execute(new Void[0]);
    }

    public final void clear() {
        // clear and add are plain aliases of deleteAll and insert.
        deleteAll();
    }

    public final void add(CircleItem circle) {
        insert(circle);
    }

    /**
     * The cached circles in id order. get() blocks the caller until the query has run.
     */
    public final List<CircleItem> getAll() throws InterruptedException, ExecutionException {
        // GetAllTask is an inner class, so it is created through the repository instance; the raw
        // result is cast to the list type unchecked.
        return (List) repository.new GetAllTask(repository.dao).execute(new Void[0]).get();
    }
}

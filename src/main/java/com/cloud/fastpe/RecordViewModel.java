/*
 * View model over OperatorRepository's dao that runs each operator query or write in an AsyncTask.
 * Lookups wait for the task's result, while saves and clears return at once without waiting.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class RecordViewModel extends AndroidViewModel {

    public OperatorRepository repository;


    public RecordViewModel(Application application) {
        super(application);
        repository = new OperatorRepository(application);
    }

    public final List<OperatorEntity> listByName(String circleName) throws InterruptedException, ExecutionException {
        // get() blocks the caller until the background search finishes and rethrows its failure as
        // ExecutionException.
        return (List) new OperatorRepository.SearchTask(repository.dao).execute(new String[]{circleName}).get();
    }

    public final OperatorEntity getByName(String operatorName) throws InterruptedException, ExecutionException {
        return (OperatorEntity) new OperatorRepository.GetByNameTask(repository.dao).execute(new String[]{operatorName}).get();
    }

    public final void saveItem(OperatorEntity operatorEntity){
        // Fire and forget: the insert may not have run yet when this returns, so a lookup made
        // right after can miss it.
        new OperatorRepository.InsertTask(repository.dao).execute(new OperatorEntity[]{operatorEntity});
    }

    public final void refresh(){
        new OperatorRepository.ClearTask(repository.dao).execute(new Void[0]);
    }

    /**
     * deleteAll and clear are aliases of refresh, just as insert and add are aliases of saveItem.
     */
    public final void deleteAll() {
        refresh();
    }

    public final void clear() {
        refresh();
    }

    public final void insert(OperatorEntity operatorEntity) {
        saveItem(operatorEntity);
    }

    public final void add(OperatorEntity operatorEntity) {
        saveItem(operatorEntity);
    }
}

/*
 * ViewModel that owns an ItemRepository built from the application and starts tasks on the
 * repository's DAO to insert one RegionEntity or clear the table. saveData, insert and add all
 * start the insert task, while clearTable, deleteAll and clear all start the clear task.
 */
package com.cloud.fastpe;

import android.app.Application;

public final class ViewModelHolder extends androidx.lifecycle.AndroidViewModel
{
    public ItemRepository repository;

    public ViewModelHolder(Application application)
    {
        super(application);
        repository = new ItemRepository(application);
    }

    public final void saveData(RegionEntity newItem)
    {
        // A new task object is created on each call and given the repository's DAO.
        new ItemRepository.InsertAsyncTask(repository.dao).execute(newItem);
    }

    public final void clearTable()
    {
        new ItemRepository.ClearAllAsyncTask(repository.dao).execute();
    }

    public final void deleteAll()
    {
        clearTable();
    }

    public final void clear()
    {
        clearTable();
    }

    public final void insert(RegionEntity region)
    {
        saveData(region);
    }

    public final void add(RegionEntity region)
    {
        saveData(region);
    }
}

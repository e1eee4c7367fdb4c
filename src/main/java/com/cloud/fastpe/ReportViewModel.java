/*
 * View model that routes saved-profile operations to a UserProfileRepository built from the
 * application. Each operation runs one of the repository's task classes with execute on the
 * repository's dao. clear and deleteAll both call clearAll, and insert calls save.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.ExecutionException;

public final class ReportViewModel extends AndroidViewModel {
    public UserProfileRepository repository;

    public ReportViewModel(Application application) {
        super(application);
        this.repository = new UserProfileRepository(application);
    }

    public final void clearAll() {
        UserProfileRepository repository = this.repository;
        repository.getClass();
        // The method returns without waiting for the task's result, so the clear may still be
        // running when the caller continues.
        new UserProfileRepository.ClearAllTask(repository.dao).execute(new Void[0]);
    }

    public final UserProfile getSaved() throws InterruptedException, ExecutionException {
        UserProfileRepository repository = this.repository;
        repository.getClass();
        // get() blocks the calling thread until the query task returns the saved profile. A
        // failure inside the task surfaces as ExecutionException.
        return (UserProfile) new UserProfileRepository.QuerySavedLoginTask(repository.dao).execute(new Void[0]).get();
    }

    public final void save(UserProfile profile) {
        UserProfileRepository repository = this.repository;
        repository.getClass();
        // The profile is passed as a one-element array, and this method does not wait for the
        // insert to finish.
        new UserProfileRepository.InsertTask(repository.dao).execute(new UserProfile[]{profile});
    }

    public final void clear() {
        clearAll();
    }

    public final void deleteAll() {
        clearAll();
    }

    public final void insert(UserProfile profile) {
        save(profile);
    }
}

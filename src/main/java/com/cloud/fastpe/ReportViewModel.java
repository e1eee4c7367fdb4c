package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.ExecutionException;

public final class ReportViewModel extends AndroidViewModel {
    public CloudSettingRepository repository;

    public ReportViewModel(Application application) {
        super(application);
        this.repository = new CloudSettingRepository(application);
    }

    public final void clearAll() {
        CloudSettingRepository repository = this.repository;
        // getClass() serves only as a null check on repository.
        repository.getClass();
        new CloudSettingRepository.ClearAllTask(repository.repository).execute(new Void[0]);
    }

    public final UserProfile getSaved() throws InterruptedException, ExecutionException {
        CloudSettingRepository repository = this.repository;
        repository.getClass();
        // get() blocks the caller until the query task finishes and rethrows its failure as an
        // ExecutionException.
        return (UserProfile) new CloudSettingRepository.QuerySettingTask(repository.repository).execute(new Void[0]).get();
    }

    public final void save(UserProfile profile) {
        CloudSettingRepository repository = this.repository;
        repository.getClass();
        // The result of execute is not used, so the caller does not wait for the insert.
        new CloudSettingRepository.DeleteSettingTask(repository.repository).execute(new UserProfile[]{profile});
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

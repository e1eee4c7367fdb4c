package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class DataSyncViewModel extends AndroidViewModel {
    public CacheRepository repository;

    public DataSyncViewModel(Application application) {
        super(application);
        this.repository = new CacheRepository(application);
    }

    /**
     * Despite its name, this only starts the task that clears the cached table.
     */
    public final void loadData() {
        new CacheRepository.ClearTableDataTask(this.repository.dao).execute(new Void[0]);
    }

    /**
     * Each call starts its own task that inserts a single item.
     */
    public final void processItem(PaymentRequestEntity item) {
        new CacheRepository.InsertDataItemTask(this.repository.dao).execute(new PaymentRequestEntity[]{item});
    }
}

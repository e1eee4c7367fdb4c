/*
 * Gives screens the stored settings rows. The constructor builds a CloudRepository on the
 * application, and loadSettings runs a FetchTask over that repository's dao, then waits for and
 * returns its list.
 */
package com.cloud.fastpe;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class AppSettingsViewModel extends AndroidViewModel {
    public CloudRepository repository;

    public AppSettingsViewModel(Application context) {
        super(context);
        this.repository = new CloudRepository(context);
    }

    public final List<AppSettings> loadSettings() throws InterruptedException, ExecutionException {
        // get() blocks the calling thread until the task finishes, so the caller waits for the
        // whole query. The raw result is cast unchecked to List<AppSettings>.
        return (List) new CloudRepository.FetchTask(repository.dao).execute(new String[0]).get();
    }
}

package com.cloud.fastpe;

import androidx.lifecycle.LiveData;

/**
 * Exposes a ReportAdapter data source, a single selected UserProfile and a refresh hook.
 */
public interface DataSourceHolder {


    LiveData getDataSource();

    UserProfile getSelection();

    void refresh();

    void setSelection(UserProfile profileEntity);
}

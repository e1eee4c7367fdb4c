package com.cloud.fastpe;

import persistence.ReportAdapter;

/**
 * Exposes a ReportAdapter data source, a single selected UserProfile and a refresh hook.
 */
public interface DataSourceHolder {


    ReportAdapter getDataSource();

    UserProfile getSelection();

    void refresh();

    void setSelection(UserProfile profileEntity);
}

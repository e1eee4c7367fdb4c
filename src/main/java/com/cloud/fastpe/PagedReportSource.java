/*
 * Contract for a pageable report: a LiveData source, reload, a MenuItem2 callback and the items.
 */
package com.cloud.fastpe;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;

public interface PagedReportSource {

    LiveData getDataSource();

    void reload();

    void setCallback(MenuItem2 callback);

    ArrayList getItems();

}

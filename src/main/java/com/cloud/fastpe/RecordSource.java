/*
 * Data-source contract: a LiveData source, a refresh action, an item list and a CircleItem
 * listener, all with raw types.
 */
package com.cloud.fastpe;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;

public interface RecordSource {




    LiveData getDataSource();
    void refresh();

    ArrayList getItems();


    void setListener(CircleItem listener);

}

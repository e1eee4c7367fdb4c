/*
 * Declares access to the settings table: read every row, observe the rows as LiveData, clear the
 * table, and insert one row.
 */
package com.cloud.fastpe;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;

public interface AppSettingsDao {

    /**
     * This is a raw ArrayList, so the element type is unchecked and callers must cast.
     */
    public ArrayList getItems();

    public LiveData getAdapter();


    public void clear();

    public void setCallback(final AppSettings listener);

}

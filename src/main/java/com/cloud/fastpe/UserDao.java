/*
 * Storage contract for the saved login; getDataSource returns a raw LiveData, so callers cast its
 * value themselves.
 */
package com.cloud.fastpe;

import androidx.lifecycle.LiveData;

/**
 * The user_table DAO (the saved login): all rows as LiveData, the first row, delete all (refresh)
 * and insert (setSelection).
 */
public interface UserDao {


    LiveData getDataSource();

    UserProfile getSelection();

    void refresh();

    void setSelection(UserProfile profileEntity);
}

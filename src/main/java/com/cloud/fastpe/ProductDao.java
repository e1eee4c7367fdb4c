/*
 * Declares region entity lookups, inserts and bulk deletes, plus a LiveData view of all rows.
 */
package com.cloud.fastpe;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;

public interface ProductDao {

    ArrayList getAll();

    void deleteAll();

    void insert(RegionEntity entry);

    RegionEntity findByName(String name);

    LiveData observeAll();
}

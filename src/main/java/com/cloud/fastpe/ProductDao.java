package com.cloud.fastpe;

import java.util.ArrayList;

public interface ProductDao {

    ArrayList getAll();

    void deleteAll();

    /**
     * Insert and lookup work on RegionEntity values, not product items.
     */
    void insert(RegionEntity entry);

    RegionEntity findByName(String name);

    z0.u_2 observeAll();
}

package com.cloud.fastpe;

import java.util.ArrayList;

public interface ReportDao {

    public ArrayList getAll();

    public void insert(ProductItem item);

    public void deleteAll();

    public z0.u_2 getQueryHelper();

    /**
     * Lookups go by operator name, which may match many items, or by operator code, which returns
     * one.
     */
    public ArrayList findByKey(String operatorName);

    public ProductItem findById(String operatorCode);
}

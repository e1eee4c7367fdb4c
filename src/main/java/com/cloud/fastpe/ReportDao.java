/*
 * Contract for storing and querying ProductItem records by operator name or code, with a LiveData
 * accessor.
 */
package com.cloud.fastpe;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;

public interface ReportDao {

    public ArrayList getAll();

    public void insert(ProductItem item);

    public void deleteAll();

    public LiveData getQueryHelper();

    public ArrayList findByKey(String operatorName);

    public ProductItem findById(String operatorCode);
}

package com.cloud.fastpe;

import java.util.ArrayList;

import persistence.ReportAdapter;

/**
 * Exposes a ReportAdapter, a raw item list, a refresh hook and a StringIntPair listener.
 */
public interface RecordSource {




    ReportAdapter getDataSource();
    void refresh();

    ArrayList getItems();


    void setListener(StringIntPair listener);

}

package com.cloud.fastpe;

import java.util.ArrayList;

import z0.u_2;

/**
 * The surface a paged report needs: its data source, a reload, a callback hook and the loaded
 * items.
 */
public interface PagedReportSource {

    u_2 getDataSource();

    void reload();

    void setCallback(MenuItem2 callback);

    ArrayList getItems();

}

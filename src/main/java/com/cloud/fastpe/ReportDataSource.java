package com.cloud.fastpe;

import java.util.ArrayList;

/**
 * Contract for a report list: its callback, reloading, its adapter and its items.
 */
public interface ReportDataSource {
    void setCallback(PaymentRequestUser paymentRequestUser);

    void reload();

    z0.u_2 getAdapter();

    ArrayList getItems();
}

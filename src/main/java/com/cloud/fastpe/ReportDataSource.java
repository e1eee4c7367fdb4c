/*
 * Contract for a report source that accepts a PaymentRequestUser callback, can be reloaded, and
 * exposes its items and a LiveData.
 */
package com.cloud.fastpe;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;

public interface ReportDataSource {
    void setCallback(PaymentRequestUser paymentRequestUser);

    void reload();

    LiveData getAdapter();

    ArrayList getItems();
}

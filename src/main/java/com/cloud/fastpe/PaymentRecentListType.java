/*
 * Gson TypeToken for reading a JSON array as a List of PaymentReportItem.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps List<PaymentReportItem> as a superclass type argument that can be read at
 * runtime.
 */
class PaymentRecentListType extends TypeToken<List<PaymentReportItem>> {
    public PaymentRecentListType() {
    }
}

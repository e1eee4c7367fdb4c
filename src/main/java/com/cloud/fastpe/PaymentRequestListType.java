/*
 * Gson TypeToken that captures List<PaymentRequestReportItem> for deserializing generic lists.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class PaymentRequestListType extends TypeToken<List<PaymentRequestReportItem>> {
    public PaymentRequestListType() {}
}

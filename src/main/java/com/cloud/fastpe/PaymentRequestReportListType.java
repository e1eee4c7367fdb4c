/*
 * A Gson TypeToken that keeps List<PaymentRequestReportItem> as the target type for list parsing.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class PaymentRequestReportListType extends TypeToken<List<PaymentRequestReportItem>> {
    public PaymentRequestReportListType() {
    }
}

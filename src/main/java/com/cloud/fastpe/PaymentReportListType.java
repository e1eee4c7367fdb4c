/*
 * Captures List<PaymentReportItem> as a runtime type so Gson can deserialize that list.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class PaymentReportListType extends TypeToken<List<PaymentReportItem>> {
    public PaymentReportListType() {
    }
}

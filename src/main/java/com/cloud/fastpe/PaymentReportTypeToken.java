/*
 * Gson type token for List<PaymentReportItem>, so JSON arrays deserialize into typed report items.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class PaymentReportTypeToken extends TypeToken<List<PaymentReportItem>> {
    public PaymentReportTypeToken() {
    }
}

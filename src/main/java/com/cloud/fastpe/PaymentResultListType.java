/*
 * Gson type token for List<PaymentReportItem>; passing getType() to fromJson keeps the element
 * type.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass whose generic supertype records List<PaymentReportItem>.
 */
class PaymentResultListType extends TypeToken<List<PaymentReportItem>> {
    public PaymentResultListType() {
    }
}

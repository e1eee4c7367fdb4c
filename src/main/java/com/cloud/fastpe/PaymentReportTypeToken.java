package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing keeps List<PaymentReportItem> readable at runtime from the generic superclass.
 */
class PaymentReportTypeToken extends p6.a_2<List<PaymentReportItem>> {
    public PaymentReportTypeToken() {
    }
}

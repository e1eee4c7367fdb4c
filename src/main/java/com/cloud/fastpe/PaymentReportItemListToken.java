package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing keeps List<PaymentReportItem> as a superclass type argument that can be read at
 * runtime.
 */
class PaymentReportItemListToken extends p6.a_2<List<PaymentReportItem>> {
    public PaymentReportItemListToken() {
    }
}

package com.cloud.fastpe;

import java.util.List;

/**
 * Empty subclass whose generic supertype records List<PaymentRequestReportItem>.
 */
class PaymentRequestReportListType2 extends p6.a_2<List<PaymentRequestReportItem>> {
    public PaymentRequestReportListType2() {
    }
}

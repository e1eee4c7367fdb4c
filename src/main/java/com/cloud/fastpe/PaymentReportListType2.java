package com.cloud.fastpe;

import java.util.List;

/**
 * Empty subclass whose generic supertype records List<PaymentReportItem>.
 */
class PaymentReportListType2 extends p6.a_2<List<PaymentReportItem>> {
    public PaymentReportListType2() {
    }
}

package com.cloud.fastpe;

import java.util.List;

// Type token for a list of payment report items
class PaymentReportListType extends p6.a_2<List<PaymentReportItem>> {
    /**
     * Takes no arguments. The list element type comes from the class declaration alone.
     */
    public PaymentReportListType() {
    }
}

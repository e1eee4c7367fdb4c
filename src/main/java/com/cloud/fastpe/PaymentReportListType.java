package com.cloud.fastpe;

import java.util.List;

/**
 * This empty subclass pins the type argument List<PaymentReportItem>. Java keeps a superclass's
 * type arguments readable at runtime.
 */
class PaymentReportListType extends p6.a_2<List<PaymentReportItem>> {
    public PaymentReportListType() {
    }
}

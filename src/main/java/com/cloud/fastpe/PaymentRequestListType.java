package com.cloud.fastpe;

import java.util.List;

/**
 * Adds no members. The class carries only its List<PaymentRequestReportItem> type argument.
 */
class PaymentRequestListType extends p6.a_2<List<PaymentRequestReportItem>> {
    public PaymentRequestListType() {}
}

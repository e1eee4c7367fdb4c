package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing keeps List<PaymentRequestReportItem> in the class signature, where erasure would
 * otherwise drop it.
 */
class PaymentRequestReportListType extends p6.a_2<List<PaymentRequestReportItem>> {
	public PaymentRequestReportListType() {
	}
}

/*
 * Gives Gson the full List<PaymentRequestReportItem> type so a JSON array reads into typed report
 * items.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps List<PaymentRequestReportItem> in the class signature, where erasure would
 * otherwise drop it.
 */
class AddBalanceRequestListType extends TypeToken<List<PaymentRequestReportItem>> {
	public AddBalanceRequestListType() {
	}
}

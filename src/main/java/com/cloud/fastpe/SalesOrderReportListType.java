package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing keeps List<SalesOrderReportItem> in the class signature, where erasure would
 * otherwise drop it.
 */
class SalesOrderReportListType extends p6.a_2<List<SalesOrderReportItem>> {
	public SalesOrderReportListType() {
	}
}

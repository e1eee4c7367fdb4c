/*
 * A Gson TypeToken that keeps List<SalesOrderReportItem> as the target type for list parsing.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class SalesOrderReportListType extends TypeToken<List<SalesOrderReportItem>> {
	public SalesOrderReportListType() {
	}
}

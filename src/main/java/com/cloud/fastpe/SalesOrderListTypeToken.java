/*
 * Holds the List<SalesOrderReportItem> type so Gson can deserialize JSON arrays into it.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class SalesOrderListTypeToken extends TypeToken<List<SalesOrderReportItem>> {
    public SalesOrderListTypeToken() {}
}

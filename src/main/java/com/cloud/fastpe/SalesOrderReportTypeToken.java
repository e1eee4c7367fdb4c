/*
 * Gson type token letting a JSON array deserialize as List<SalesOrderReportItem>.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class SalesOrderReportTypeToken extends TypeToken<List<SalesOrderReportItem>> {
    public SalesOrderReportTypeToken() {}
}

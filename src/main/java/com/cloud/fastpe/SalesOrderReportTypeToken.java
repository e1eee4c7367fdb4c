package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing with a concrete argument records List<SalesOrderReportItem> as the generic
 * superclass, readable at runtime.
 */
class SalesOrderReportTypeToken extends p6.a_2<List<SalesOrderReportItem>> {
    public SalesOrderReportTypeToken() {}
}

package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing records List<SalesOrderReportItem> in the class signature, where it survives
 * erasure.
 */
class SalesOrderListTypeToken extends p6.a_2<List<SalesOrderReportItem>> {
    public SalesOrderListTypeToken() {}
}

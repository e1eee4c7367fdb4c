package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing keeps List<RechargeReportItem> as a superclass type argument that can be read at
 * runtime.
 */
class RechargeListTypeToken extends p6.a_2<List<RechargeReportItem>> {
    public RechargeListTypeToken() {
    }
}

package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing with a concrete argument records List<RechargeReportItem> as the generic superclass,
 * readable at runtime.
 */
class RechargeReportTypeToken extends p6.a_2<List<RechargeReportItem>> {
    public RechargeReportTypeToken() {
    }
}

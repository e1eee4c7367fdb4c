package com.cloud.fastpe;

import java.util.List;

/**
 * As a subclass, it keeps List<RechargeReportItem> in its generic superclass, which can be read at
 * runtime.
 */
class RechargeReportListToken extends p6.a_2<List<RechargeReportItem>> {
    public RechargeReportListToken() {}
}

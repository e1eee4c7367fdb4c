package com.cloud.fastpe;

import java.util.List;

/**
 * Empty subclass whose generic supertype records List<RechargeReportItem>.
 */
class RechargeReportListType4 extends p6.a_2<List<RechargeReportItem>> {
    public RechargeReportListType4() {
    }
}

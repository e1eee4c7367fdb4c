package com.cloud.fastpe;

import java.util.List;

// Type token for a list of recharge report items
class RechargeReportListType extends p6.a_2<List<RechargeReportItem>> {
    /**
     * Subclassing keeps the generic list type, which erasure would otherwise drop.
     */
    public RechargeReportListType() {
    }
}

package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

// Type token for a list of recharge report items
class RechargeReportListType extends TypeToken<List<RechargeReportItem>> {
    /**
     * Subclassing keeps the generic list type, which erasure would otherwise drop.
     */
    public RechargeReportListType() {
    }
}

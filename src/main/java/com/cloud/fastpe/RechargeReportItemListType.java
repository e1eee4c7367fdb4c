package com.cloud.fastpe;

import java.util.List;

/**
 * An empty subclass whose only content is the List<RechargeReportItem> type argument.
 */
class RechargeReportItemListType extends p6.a_2<List<RechargeReportItem>> {
    public RechargeReportItemListType() {
    }
}

/*
 * Type token that lets Gson parse a JSON array into a List<RechargeReportItem>.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * An empty subclass whose only content is the List<RechargeReportItem> type argument.
 */
class MobileRechargeRecentListType extends TypeToken<List<RechargeReportItem>> {
    public MobileRechargeRecentListType() {
    }
}

/*
 * Captures List<RechargeReportItem> as a Gson type so fromJson keeps the element type.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class DthRechargeRecentListType extends TypeToken<List<RechargeReportItem>> {
    public DthRechargeRecentListType() {}
}

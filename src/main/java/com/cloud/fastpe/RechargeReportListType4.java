/*
 * Gson type token for turning a JSON array into List<RechargeReportItem>.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class RechargeReportListType4 extends TypeToken<List<RechargeReportItem>> {
    public RechargeReportListType4() {
    }
}

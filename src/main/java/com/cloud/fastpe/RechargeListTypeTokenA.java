/*
 * Gson type token for a list of RechargeReportItem, used for recharge lists.
 */
package com.cloud.fastpe;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RechargeListTypeTokenA extends TypeToken<List<RechargeReportItem>> {
    public RechargeListTypeTokenA() {
    }
}

/*
 * Captures List<RechargeReportItem> as a runtime type for Gson deserialization.
 */
package com.cloud.fastpe;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class RechargeListTypeToken extends TypeToken<List<RechargeReportItem>> {
    public RechargeListTypeToken() {
    }
}

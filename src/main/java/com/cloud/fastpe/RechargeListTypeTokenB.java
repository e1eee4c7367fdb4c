/*
 * Same list type token, used when rebuilding the list after a recharge.
 */
package com.cloud.fastpe;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RechargeListTypeTokenB extends TypeToken<List<RechargeReportItem>> {
    public RechargeListTypeTokenB() {
    }
}

/*
 * Type token Gson can use to read a JSON array of recharge report rows into a
 * List<RechargeReportItem>.
 */
package com.cloud.fastpe;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Extending with a concrete type argument keeps List<RechargeReportItem> readable through the
 * generic superclass despite erasure.
 */
class MobileRechargeResultListType extends TypeToken<List<RechargeReportItem>> {

    public MobileRechargeResultListType() {
    }
}

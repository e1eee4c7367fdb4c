/*
 * Captures the generic type List<RechargeReportItem> so Gson can deserialize a JSON array into
 * that list.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps the type argument readable at runtime despite erasure.
 */
class RechargeListTypeTokenAlt extends TypeToken<List<RechargeReportItem>> {
    public RechargeListTypeTokenAlt() {
    }
}

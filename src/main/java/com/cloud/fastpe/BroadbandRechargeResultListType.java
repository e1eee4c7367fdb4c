/*
 * Gives Gson a runtime-readable List of RechargeReportItem type so a JSON array can be parsed into
 * that list.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing with a concrete argument records List<RechargeReportItem> as the generic superclass,
 * readable at runtime.
 */
class BroadbandRechargeResultListType extends TypeToken<List<RechargeReportItem>> {
    public BroadbandRechargeResultListType() {
    }
}

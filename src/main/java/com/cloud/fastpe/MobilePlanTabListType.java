/*
 * Captures the generic type List<PlanReportItem> so Gson can turn a JSON array into that list.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class MobilePlanTabListType extends TypeToken<List<PlanReportItem>> {
    public MobilePlanTabListType() {
    }
}

/*
 * Gives Gson the full generic type List<PlanReportItem>, which a plain class literal cannot carry.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass whose generic supertype records List<PlanReportItem>.
 */
class MobilePlanListType extends TypeToken<List<PlanReportItem>> {
    public MobilePlanListType() {
    }
}

package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps List<PlanReportItem> as a superclass type argument that can be read at
 * runtime.
 */
class PlanReportItemListToken extends TypeToken<List<PlanReportItem>> {
    public PlanReportItemListToken() {
    }
}

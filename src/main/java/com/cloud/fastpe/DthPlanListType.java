/*
 * Type token for a list of PlanReportItem; pass new DthPlanListType().getType() wherever the
 * list's element type is needed for parsing.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * The empty subclass fixes List<PlanReportItem> in its generic superclass signature, where it can
 * be read at runtime.
 */
class DthPlanListType extends TypeToken<List<PlanReportItem>> {
    public DthPlanListType() {
    }
}

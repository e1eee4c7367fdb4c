package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing keeps List<PlanReportItem> as a superclass type argument that can be read at
 * runtime.
 */
class PlanReportItemListToken extends p6.a_2<List<PlanReportItem>> {
    public PlanReportItemListToken() {
    }
}

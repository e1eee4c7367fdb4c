package com.cloud.fastpe;

import java.util.List;

/**
 * Empty subclass whose generic supertype records List<PlanReportItem>.
 */
class PlanReportListType extends p6.a_2<List<PlanReportItem>> {
    public PlanReportListType() {
    }
}

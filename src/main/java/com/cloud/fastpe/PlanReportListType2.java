package com.cloud.fastpe;

import java.util.List;

/**
 * The empty subclass fixes List<PlanReportItem> in its generic superclass signature, where it can
 * be read at runtime.
 */
class PlanReportListType2 extends p6.a_2<List<PlanReportItem>> {
    public PlanReportListType2() {
    }
}

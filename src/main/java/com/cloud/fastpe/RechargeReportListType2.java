package com.cloud.fastpe;

import java.util.List;

import p6.a_2;

/**
 * Extending with a concrete type argument keeps List<RechargeReportItem> readable through the
 * generic superclass despite erasure.
 */
class RechargeReportListType2 extends a_2<List<RechargeReportItem>> {

    public RechargeReportListType2() {
    }
}

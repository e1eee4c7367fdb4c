package com.cloud.fastpe;

import java.util.List;

class RechargeReportTypeToken extends p6.a_2<List<RechargeReportItem>> {
    public RechargeReportTypeToken() {
    }
}

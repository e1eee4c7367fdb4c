package com.cloud.fastpe;

import java.util.List;

class RechargeListTypeToken extends p6.a_2<List<RechargeReportItem>> {
    public RechargeListTypeToken() {
    }
}

package com.cloud.fastpe;

import java.util.List;

class RechargeListTypeTokenAlt extends p6.a_2<List<RechargeReportItem>> {
    public RechargeListTypeTokenAlt() {
    }
}

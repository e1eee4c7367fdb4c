package com.cloud.fastpe;

import java.util.List;

import reflect.TypeTokenBase;

class RechargeListTypeToken extends TypeTokenBase<List<RechargeReportItem>> {
    public RechargeListTypeToken() {
    }
}

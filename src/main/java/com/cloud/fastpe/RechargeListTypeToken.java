package com.cloud.fastpe;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Subclassing keeps List<RechargeReportItem> as a superclass type argument that can be read at
 * runtime.
 */
class RechargeListTypeToken extends TypeTokenBase<List<RechargeReportItem>> {
    public RechargeListTypeToken() {
    }
}

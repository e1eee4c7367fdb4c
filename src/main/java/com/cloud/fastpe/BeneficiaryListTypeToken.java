package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing with a concrete type argument keeps List<InstantPayBeneficiaryReportItem> readable
 * through reflection, which erasure would otherwise drop.
 */
class BeneficiaryListTypeToken extends p6.a_2<List<InstantPayBeneficiaryReportItem>> {
    public BeneficiaryListTypeToken() {}
}

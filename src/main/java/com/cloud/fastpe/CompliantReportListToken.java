package com.cloud.fastpe;

import java.util.List;

/**
 * As a subclass, it keeps List<CompliantReportItem> in its generic superclass, which can be read
 * at runtime.
 */
class CompliantReportListToken extends p6.a_2<List<CompliantReportItem>> {
    public CompliantReportListToken() {}
}

package com.cloud.fastpe;

import java.util.List;

/**
 * As a subclass, it keeps List<DayReportItem> in its generic superclass, which can be read at
 * runtime.
 */
class DayReportListToken extends p6.a_2<List<DayReportItem>> {
    public DayReportListToken() {}
}

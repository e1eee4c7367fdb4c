/*
 * Captures List<DayReportItem> as a Gson type so fromJson keeps the element type.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class DayReportListToken extends TypeToken<List<DayReportItem>> {
    public DayReportListToken() {}
}

/*
 * Captures List<CompliantReportItem> as a Gson type so fromJson keeps the element type.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class CompliantReportListToken extends TypeToken<List<CompliantReportItem>> {
    public CompliantReportListToken() {}
}

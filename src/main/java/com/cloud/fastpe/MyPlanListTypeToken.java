/*
 * Captures List<MyPlanReportItem> as a Gson type for plan-list parsing.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class MyPlanListTypeToken extends TypeToken<List<MyPlanReportItem>> {
    public MyPlanListTypeToken() {
    }
}

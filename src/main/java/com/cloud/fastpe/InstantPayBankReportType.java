/*
 * Gson type token that keeps the generic type List<InstantPayBankReportItem> at runtime, so JSON
 * can be read into that list.
 */
package com.cloud.fastpe;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class InstantPayBankReportType extends TypeToken<List<InstantPayBankReportItem>> {
    public InstantPayBankReportType() {}
}

/*
 * Captures the generic type List<InstantPayBeneficiaryReportItem> so Gson can deserialize a JSON
 * array into that list.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class BeneficiaryListTypeToken extends TypeToken<List<InstantPayBeneficiaryReportItem>> {
    public BeneficiaryListTypeToken() {}
}

/*
 * Captures the generic type List<TransactionReportItem> for Gson, which erasure would otherwise
 * lose.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class TransactionReportListToken extends TypeToken<List<TransactionReportItem>> {
        public TransactionReportListToken() {
            super();
        }
    }

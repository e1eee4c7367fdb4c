package com.cloud.fastpe;

import java.util.List;

/**
 * Subclassing keeps List<TransactionReportItem> in the generic superclass, where it stays readable
 * at runtime through reflection.
 */
class TransactionReportListToken extends p6.a_2<List<TransactionReportItem>> {
        public TransactionReportListToken() {
            super();
        }
    }

package com.cloud.fastpe;

import java.util.List;

// Type token for a list of notification report items
class NotificationReportListType extends p6.a_2<List<NotificationReportItem>> {
    /**
     * Subclassing keeps the generic list type, which erasure would otherwise drop.
     */
    public NotificationReportListType() {
    }
}

package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

// Type token for a list of notification report items
class NotificationReportListType extends TypeToken<List<NotificationReportItem>> {
    /**
     * Subclassing keeps the generic list type, which erasure would otherwise drop.
     */
    public NotificationReportListType() {
    }
}

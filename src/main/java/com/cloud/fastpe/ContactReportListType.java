/*
 * Captures List<ContactReportItem> as a runtime type so Gson can deserialize that list.
 */
package com.cloud.fastpe;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class ContactReportListType extends TypeToken<List<ContactReportItem>> {
    public ContactReportListType() {
    }
}

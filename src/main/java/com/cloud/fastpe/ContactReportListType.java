package com.cloud.fastpe;

import java.util.List;

/**
 * This empty subclass pins the type argument List<ContactReportItem>. Java keeps a superclass's
 * type arguments readable at runtime.
 */
class ContactReportListType extends p6.a_2<List<ContactReportItem>> {
    public ContactReportListType() {
    }
}

package com.cloud.fastpe;

import java.util.List;

class MyPlanListTypeToken extends p6.a_2<List<MyPlanReportItem>> {
    public MyPlanListTypeToken() {
    }
}

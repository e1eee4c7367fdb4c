/*
 * Plain data holder for one plan. Its fields are public and mutable, and the getters return them
 * unchanged for PlanListAdapter.
 */
package com.cloud.fastpe;

/**
 * One plan of a plans reply ({"rs","desc","validity"}), filled by Gson by field name.
 */
public class PlanReportItem {
    public String rs;
    public String desc;
    public String validity;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }
}

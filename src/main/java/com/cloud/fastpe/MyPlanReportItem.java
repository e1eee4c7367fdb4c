/*
 * Holds one plan row whose eight values are all set by the constructor and read only through
 * getters. There are no setters, so changing any value means building a new instance.
 */
package com.cloud.fastpe;

/**
 * The class is package-private, so only code in com.cloud.fastpe can construct or read these rows.
 */
class MyPlanReportItem {

    private int ID;
    private String OperatorID;
    private String CircleID;
    private String PlanType;
    /**
     * Price, TalkTime and Validity are kept as strings exactly as passed, so callers must parse
     * them before any arithmetic or comparison by size.
     */
    private String Price;
    private String TalkTime;
    private String Validity;
    private String Description;

    public MyPlanReportItem(int ID, String OperatorID, String CircleID, String PlanType, String Price, String TalkTime
            , String Validity, String Description) {
        this.ID = ID;
        this.OperatorID = OperatorID;
        this.CircleID = CircleID;
        this.PlanType = PlanType;
        this.Price = Price;
        this.TalkTime = TalkTime;
        this.Validity = Validity;
        this.Description = Description;
    }

    public String getCircleID() {
        return CircleID;
    }

    public String getDescription() {
        return Description;
    }

    public int getID() {
        return ID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getPlanType() {
        return PlanType;
    }

    public String getPrice() {
        return Price;
    }

    public String getTalkTime() {
        return TalkTime;
    }

    public String getValidity() {
        return Validity;
    }

}

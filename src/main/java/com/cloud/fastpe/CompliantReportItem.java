/*
 * Holds one report record of fourteen values, all set once by the constructor and read through
 * getters, with no setters. Every value except the integer ID is stored as a String, so amounts,
 * dates and times reach callers unparsed.
 */
package com.cloud.fastpe;

public class CompliantReportItem
{
    /**
     * Stores each argument as given, with no checks, so null or empty strings pass straight
     * through to the getters. The order matters because every value after id is a String: swapping
     * two arguments still compiles.
     */
    public CompliantReportItem(int id,String rdate, String rtime, String usrid,String rid,String mobileno, String amt, String oprname, String msg, String replymsg, String status, String reqfrm, String ip, String oprimgurl ) {
        this.ID=id;
        this.RDate=rdate;
        this.RTime=rtime;
        this.UserID=usrid;
        this.RechargeID=rid;
        this.MobileNumber=mobileno;
        this.Amount=amt;
        this.OperatorName=oprname;
        this.Message=msg;
        this.ReplyMessage=replymsg;
        this.Status=status;
        this.RequestFrom=reqfrm;
        this.IP=ip;
        this.OperatorImageURL=oprimgurl;

    }
    private int ID;
    private String RDate;
    private String RTime;
    private String UserID;
    private String RechargeID;
    private String MobileNumber;
    private String Amount;
    private String OperatorName;
    private String Message;
    private String ReplyMessage;
    private String Status;
    private String RequestFrom;
    private String IP;

    public String getAmount() {
        return Amount;
    }

    public int getID() {
        return ID;
    }

    public String getIP() {
        return IP;
    }

    public String getMessage() {
        return Message;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getOperatorImageURL() {
        return OperatorImageURL;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getRDate() {
        return RDate;
    }

    public String getRTime() {
        return RTime;
    }

    public String getRechargeID() {
        return RechargeID;
    }

    public String getReplyMessage() {
        return ReplyMessage;
    }

    public String getRequestFrom() {
        return RequestFrom;
    }

    public String getStatus() {
        return Status;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * This field is assigned in the constructor even though it is declared after the getters;
     * declaration order has no effect on Java field initialization.
     */
    private String OperatorImageURL;

}

/*
 * Holds one payment request row whose thirteen values are set once by the constructor and read
 * through getters. There are no setters, so a changed request needs a new instance.
 */
package com.cloud.fastpe;

public class PaymentRequestReportItem {

    private int ID;
    private String PDate;
    private String PTime;
    private boolean DMR;
    private String FUserID;
    private String TUserID;
    /**
     * Amount is a double, so the same binary rounding applies as in the other payment amounts.
     */
    private double Amount;
    private String FBankDetails;
    private String ModesOfPayment;
    private String TBankDetails;
    private String ReferenceNumber;
    private String Remarks;
    /**
     * Status is free-form text here, unlike the boolean in PaymentReportItem, so the two types'
     * statuses cannot be compared directly.
     */
    private String Status;

    /**
     * Most parameters are Strings in a fixed order, so swapping FBankDetails and TBankDetails, for
     * example, still compiles.
     */
    public PaymentRequestReportItem(int ID, String PDate, String PTime, boolean DMR, String FUserID,
                                    String TUserID, double Amount, String FBankDetails,
                                    String ModesOfPayment, String TBankDetails, String ReferenceNumber,
                                    String Remarks, String Status) {

        this.ID = ID;
        this.PDate = PDate;
        this.PTime = PTime;
        this.DMR = DMR;
        this.FUserID = FUserID;
        this.TUserID = TUserID;
        this.Amount = Amount;
        this.FBankDetails = FBankDetails;
        this.ModesOfPayment = ModesOfPayment;
        this.TBankDetails = TBankDetails;
        this.ReferenceNumber = ReferenceNumber;
        this.Remarks = Remarks;
        this.Status = Status;


    }

    public double getAmount() {
        return Amount;
    }

    public String getFBankDetails() {
        return FBankDetails;
    }

    public String getFUserID() {
        return FUserID;
    }

    public int getID() {
        return ID;
    }

    public String getModesOfPayment() {
        return ModesOfPayment;
    }

    public String getPDate() {
        return PDate;
    }

    public String getPTime() {
        return PTime;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getStatus() {
        return Status;
    }

    public String getTBankDetails() {
        return TBankDetails;
    }

    public String getTUserID() {
        return TUserID;
    }

    /**
     * DMR is the only boolean field, so its getter uses the is prefix.
     */
    public boolean isDMR() {
        return DMR;
    }

}

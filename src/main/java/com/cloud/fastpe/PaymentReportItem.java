/*
 * Holds one payment row. The constructor sets all fifteen fields, the getters read each of them
 * back, and most fields also have setters. PTime can only be set through the constructor.
 */
package com.cloud.fastpe;

public class PaymentReportItem {

    private int ID;
    private String PDate;
    private String PTime;
    /**
     * The boolean fields DMR and Status are read through is-prefixed getters rather than
     * get-prefixed ones.
     */
    private boolean DMR;
    private String FUserID;
    private String TUserID;
    private String TransactionDetails;
    /**
     * The amounts are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double Amount;
    private double DP;
    private double DA;
    /**
     * TotalAmount is stored as passed and is never computed from Amount, DP or DA.
     */
    private double TotalAmount;
    private String PaymentType;
    private String Reason;
    /**
     * Status is a boolean here, while PaymentRequestReportItem keeps its Status as a String.
     */
    private boolean Status;
    private String Remarks;

    /**
     * Amount, DP, DA and TotalAmount are adjacent double parameters, so passing two of them in
     * swapped positions compiles without any error.
     */
    public PaymentReportItem(int ID, String PDate, String PTime, boolean DMR, String FUserID,
                             String TUserID, String TransactionDetails, double Amount,
                             double DP, double DA, double TotalAmount, String PaymentType,
                             String Reason, boolean Status, String Remarks) {

        this.ID = ID;
        this.PDate = PDate;
        this.PTime = PTime;
        this.DMR = DMR;
        this.FUserID = FUserID;
        this.TUserID = TUserID;
        this.TransactionDetails = TransactionDetails;
        this.Amount = Amount;
        this.DP = DP;
        this.DA = DA;
        this.TotalAmount = TotalAmount;
        this.PaymentType = PaymentType;
        this.Reason = Reason;
        this.Status = Status;
        this.Remarks = Remarks;
    }

    public double getAmount() {
        return Amount;
    }

    public double getDA() {
        return DA;
    }

    public double getDP() {
        return DP;
    }

    public String getFUserID() {
        return FUserID;
    }

    public int getID() {
        return ID;
    }

    public String getPDate() {
        return PDate;
    }

    public String getPTime() {
        return PTime;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getReason() {
        return Reason;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getTUserID() {
        return TUserID;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public String getTransactionDetails() {
        return TransactionDetails;
    }

    public boolean isDMR() {
        return DMR;
    }

    public boolean isStatus() {
        return Status;
    }

    /**
     * This changes Amount only. TotalAmount keeps its earlier value until setTotalAmount is
     * called.
     */
    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setDA(double DA) {
        this.DA = DA;
    }

    public void setDMR(boolean DMR) {
        this.DMR = DMR;
    }

    public void setDP(double DP) {
        this.DP = DP;
    }

    public void setFUserID(String FUserID) {
        this.FUserID = FUserID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPDate(String PDate) {
        this.PDate = PDate;
    }

    public void setPaymentType(String PaymentType) {
        this.PaymentType = PaymentType;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public void setTUserID(String TUserID) {
        this.TUserID = TUserID;
    }

    /**
     * This is the only way to change TotalAmount after construction, because no setter for the
     * other amounts updates it.
     */
    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public void setTransactionDetails(String TransactionDetails) {
        this.TransactionDetails = TransactionDetails;
    }

}

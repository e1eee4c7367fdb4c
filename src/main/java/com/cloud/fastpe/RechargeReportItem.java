/*
 * Holds one recharge report entry: dates and times as strings, money values as doubles, a DMR flag
 * and ten generic text slots. All values are set once by the 36-argument constructor and read back
 * through getters. No method in the class changes a field afterwards.
 */
package com.cloud.fastpe;

public class RechargeReportItem
{

    /**
     * Fields keep their capitalised names. Each getter prefixes the name with get, or with is for
     * the boolean DMR.
     */
    private int ID;
    /**
     * Dates and times are stored as separate unparsed strings, so any format passes through
     * unchanged.
     */
    private String SDate;
    private String STime;
    private String RDate;
    private String RTime;
    private boolean DMR;
    private String UserID;
    private String OperatorName;
    private String CircleName;
    private String RechargeType;
    private String MobileNumber;
    /**
     * Money values are doubles and the class does no rounding or checks, so zero or negative
     * values are kept exactly as given.
     */
    private double Amount;
    private String CustomerMobileNumber;

    /**
     * Ten free-form string slots with no fixed meaning in this class. Each is returned as stored,
     * null included.
     */
    private String Field1;
    private String Field2;
    private String Field3;
    private String Field4;
    private String Field5;
    private String Field6;
    private String Field7;
    private String Field8;
    private String Field9;
    private String Field10;

    private String Status;
    private String OperatorTransactionID;
    /**
     * DP, DA, EDA and TDA are stored unchanged. Nothing here derives TotalAmount, DebitedAmount or
     * UserBalance from other values, so they need not agree with each other.
     */
    private double DP;
    private double DA;
    private double EDA;
    private double TDA;
    private double ExtraAmount;
    private double TotalAmount;
    private double DebitedAmount;
    private double UserBalance;
    private String RequestFrom;
    private String IP;
    private String OperatorImageURL;


    /**
     * All 36 values are positional, and many neighbouring parameters share the type String or
     * double, so swapping two of them still compiles. Callers must match this exact order.
     */
    public RechargeReportItem(int ID, String SDate, String STime, String RDate, String RTime, boolean DMR, String UserID, String OperatorName, String CircleName, String RechargeType, String MobileNumber, double Amount, String CustomerMobileNumber, String Field1, String Field2, String Field3, String Field4, String Field5, String Field6, String Field7, String Field8, String Field9, String Field10, String Status, String OperatorTransactionID, double DP, double DA, double EDA, double TDA, double ExtraAmount, double TotalAmount, double DebitedAmount, double UserBalance, String RequestFrom, String IP, String OperatorImageURL) {
        this.ID = ID;
        this.SDate = SDate;
        this.STime = STime;
        this.RDate = RDate;
        this.RTime = RTime;
        this.DMR = DMR;
        this.UserID = UserID;
        this.OperatorName = OperatorName;
        this.CircleName = CircleName;
        this.RechargeType = RechargeType;
        this.MobileNumber = MobileNumber;
        this.Amount = Amount;
        this.CustomerMobileNumber = CustomerMobileNumber;

        this.Field1 = Field1;
        this.Field2 = Field2;
        this.Field3 = Field3;
        this.Field4 = Field4;
        this.Field5 = Field5;
        this.Field6 = Field6;
        this.Field7 = Field7;
        this.Field8 = Field8;
        this.Field9 = Field9;
        this.Field10 = Field10;

        this.Status = Status;
        this.OperatorTransactionID = OperatorTransactionID;
        this.DP = DP;
        this.DA = DA;
        this.EDA = EDA;
        this.TDA = TDA;
        this.ExtraAmount = ExtraAmount;
        this.TotalAmount = TotalAmount;
        this.DebitedAmount = DebitedAmount;
        this.UserBalance = UserBalance;
        this.RequestFrom = RequestFrom;
        this.IP = IP;
        this.OperatorImageURL = OperatorImageURL;
    }

    /**
     * Each getter returns its stored value directly, with no computing, formatting or defaulting.
     */
    public int getID() {
        return ID;
    }

    public String getSDate() {
        return SDate;
    }

    public String getSTime() {
        return STime;
    }

    public String getRDate() {
        return RDate;
    }

    public String getRTime() {
        return RTime;
    }

    public boolean isDMR() {
        return DMR;
    }

    public String getUserID() {
        return UserID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getCircleName() {
        return CircleName;
    }

    public String getRechargeType() {
        return RechargeType;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCustomerMobileNumber() {
        return CustomerMobileNumber;
    }

    public String getField1()
    {
        return Field1;
    }

    public String getField2()
    {
        return Field2;
    }

    public String getField3()
    {
        return Field3;
    }

    public String getField4()
    {
        return Field4;
    }

    public String getField5()
    {
        return Field5;
    }

    public String getField6()
    {
        return Field6;
    }

    public String getField7()
    {
        return Field7;
    }

    public String getField8()
    {
        return Field8;
    }

    public String getField9()
    {
        return Field9;
    }

    public String getField10()
    {
        return Field10;
    }

    public String getStatus() {
        return Status;
    }

    public String getOperatorTransactionID() {
        return OperatorTransactionID;
    }

    public double getDP() {
        return DP;
    }

    public double getDA() {
        return DA;
    }

    public double getEDA() {
        return EDA;
    }

    public double getTDA() {
        return TDA;
    }

    public double getExtraAmount() {
        return ExtraAmount;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public double getDebitedAmount() {
        return DebitedAmount;
    }

    public double getUserBalance() {
        return UserBalance;
    }

    public String getRequestFrom() {
        return RequestFrom;
    }

    public String getIP() {
        return IP;
    }

    /**
     * Returns the URL exactly as given, possibly null or empty; no validation happens in this
     * class.
     */
    public String getOperatorImageURL()
    {
        return OperatorImageURL;
    }
}

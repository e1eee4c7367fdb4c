package com.cloud.fastpe;

/**
 * Mutable report row holding two parallel groups of seven amounts, Main and DMR. Each group runs
 * from an opening balance to a closing balance.
 */
public class DayReportItem
{
    /**
     * Arguments map by position: first the Main group, then the DMR group. Each group is ordered
     * opening, payment credit, payment debit, recharge, discount, SMS cost, closing. All are
     * double, so a swapped pair compiles and goes unnoticed.
     */
    public DayReportItem(int id,String tdt, String userid, double mainob,double mainpc, double maindr,double mainrc,double mainds,double mainsms,double mainc,
            double dmrob,double dmrpc,double dmrdr,double dmrrc,double dmrds,double dmrsms,double dmrc) {
        this.ID=id;
        this.TDate=tdt;
        this.UserID=userid;
        // Closing balances are stored as passed, not derived from the other totals, so nothing
        // here checks that a group adds up.
        this.MainOpeningBalance=mainob;
        this.MainTotalPaymentCredit=mainpc;
        this.MainTotalPaymentDebit=maindr;
        this.MainTotalRecharge=mainrc;
        this.MainTotalDiscount=mainds;
        this.MainTotalSMSCost=mainsms;
        this.MainClosingBalance=mainc;
        this.DMROpeningBalance=dmrob;
        this.DMRTotalPaymentCredit=dmrpc;
        this.DMRTotalPaymentDebit=dmrdr;
        this.DMRTotalRecharge=dmrrc;
        this.DMRTotalDiscount=dmrds;
        this.DMRTotalSMSCost=dmrsms;
        this.DMRClosingBalance=dmrc;
    }
    private int ID;
    private String TDate;
    private String UserID;
    /**
     * Amounts are double, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Exact equality checks on totals can fail for this reason.
     */
    private double MainOpeningBalance;
    private double MainTotalPaymentCredit;
    private double MainTotalPaymentDebit;
    private double MainTotalRecharge;
    private double MainTotalDiscount;
    private double MainTotalSMSCost;
    private double MainClosingBalance;
    private double DMROpeningBalance;
    private double DMRTotalPaymentCredit;
    private double DMRTotalPaymentDebit;
    private double DMRTotalRecharge;
    private double DMRTotalDiscount;
    private double DMRTotalSMSCost;
    private double DMRClosingBalance;

    /**
     * @return the DMRClosingBalance
     */
    public double getDMRClosingBalance() {
        return DMRClosingBalance;
    }

    /**
     * @return the DMROpeningBalance
     */
    public double getDMROpeningBalance() {
        return DMROpeningBalance;
    }

    /**
     * @return the DMRTotalDiscount
     */
    public double getDMRTotalDiscount() {
        return DMRTotalDiscount;
    }

    /**
     * @return the DMRTotalPaymentCredit
     */
    public double getDMRTotalPaymentCredit() {
        return DMRTotalPaymentCredit;
    }

    /**
     * @return the DMRTotalPaymentDebit
     */
    public double getDMRTotalPaymentDebit() {
        return DMRTotalPaymentDebit;
    }

    /**
     * @return the DMRTotalRecharge
     */
    public double getDMRTotalRecharge() {
        return DMRTotalRecharge;
    }

    /**
     * @return the DMRTotalSMSCost
     */
    public double getDMRTotalSMSCost() {
        return DMRTotalSMSCost;
    }

    /**
     * @return the ID
     */
    public int getID() {
        return ID;
    }

    /**
     * @return the MainClosingBalance
     */
    public double getMainClosingBalance() {
        return MainClosingBalance;
    }

    /**
     * @return the MainOpeningBalance
     */
    public double getMainOpeningBalance() {
        return MainOpeningBalance;
    }

    /**
     * @return the MainTotalDiscount
     */
    public double getMainTotalDiscount() {
        return MainTotalDiscount;
    }

    /**
     * @return the MainTotalPaymentCredit
     */
    public double getMainTotalPaymentCredit() {
        return MainTotalPaymentCredit;
    }

    /**
     * @return the MainTotalPaymentDebit
     */
    public double getMainTotalPaymentDebit() {
        return MainTotalPaymentDebit;
    }

    /**
     * @return the MainTotalRecharge
     */
    public double getMainTotalRecharge() {
        return MainTotalRecharge;
    }

    /**
     * @return the MainTotalSMSCost
     */
    public double getMainTotalSMSCost() {
        return MainTotalSMSCost;
    }

    /**
     * @return the TDate
     */
    public String getTDate() {
        // TDate is returned as stored text. This class does no date parsing or format check.
        return TDate;
    }

    /**
     * @return the UserID
     */
    public String getUserID() {
        return UserID;
    }


    /**
     * @param DMRClosingBalance the DMRClosingBalance to set
     */
    public void setDMRClosingBalance(double DMRClosingBalance) {
        // Each setter assigns only its own field. No closing balance is recomputed and no value is
        // checked, so negative or NaN amounts are accepted.
        this.DMRClosingBalance = DMRClosingBalance;
    }

    /**
     * @param DMROpeningBalance the DMROpeningBalance to set
     */
    public void setDMROpeningBalance(double DMROpeningBalance) {
        this.DMROpeningBalance = DMROpeningBalance;
    }

    /**
     * @param DMRTotalDiscount the DMRTotalDiscount to set
     */
    public void setDMRTotalDiscount(double DMRTotalDiscount) {
        this.DMRTotalDiscount = DMRTotalDiscount;
    }

    /**
     * @param DMRTotalPaymentCredit the DMRTotalPaymentCredit to set
     */
    public void setDMRTotalPaymentCredit(double DMRTotalPaymentCredit) {
        this.DMRTotalPaymentCredit = DMRTotalPaymentCredit;
    }

    /**
     * @param DMRTotalPaymentDebit the DMRTotalPaymentDebit to set
     */
    public void setDMRTotalPaymentDebit(double DMRTotalPaymentDebit) {
        this.DMRTotalPaymentDebit = DMRTotalPaymentDebit;
    }

    /**
     * @param DMRTotalRecharge the DMRTotalRecharge to set
     */
    public void setDMRTotalRecharge(double DMRTotalRecharge) {
        this.DMRTotalRecharge = DMRTotalRecharge;
    }

    /**
     * @param DMRTotalSMSCost the DMRTotalSMSCost to set
     */
    public void setDMRTotalSMSCost(double DMRTotalSMSCost) {
        this.DMRTotalSMSCost = DMRTotalSMSCost;
    }

    /**
     * @param ID the ID to set
     */
    public void setID(int ID) {
        // Unlike the other report item classes, this row's ID can be changed after construction.
        this.ID = ID;
    }

    /**
     * @param MainClosingBalance the MainClosingBalance to set
     */
    public void setMainClosingBalance(double MainClosingBalance) {
        this.MainClosingBalance = MainClosingBalance;
    }

    /**
     * @param MainOpeningBalance the MainOpeningBalance to set
     */
    public void setMainOpeningBalance(double MainOpeningBalance) {
        this.MainOpeningBalance = MainOpeningBalance;
    }

    /**
     * @param MainTotalDiscount the MainTotalDiscount to set
     */
    public void setMainTotalDiscount(double MainTotalDiscount) {
        this.MainTotalDiscount = MainTotalDiscount;
    }

    /**
     * @param MainTotalPaymentCredit the MainTotalPaymentCredit to set
     */
    public void setMainTotalPaymentCredit(double MainTotalPaymentCredit) {
        this.MainTotalPaymentCredit = MainTotalPaymentCredit;
    }

    /**
     * @param MainTotalPaymentDebit the MainTotalPaymentDebit to set
     */
    public void setMainTotalPaymentDebit(double MainTotalPaymentDebit) {
        this.MainTotalPaymentDebit = MainTotalPaymentDebit;
    }

    /**
     * @param MainTotalRecharge the MainTotalRecharge to set
     */
    public void setMainTotalRecharge(double MainTotalRecharge) {
        this.MainTotalRecharge = MainTotalRecharge;
    }

    /**
     * @param MainTotalSMSCost the MainTotalSMSCost to set
     */
    public void setMainTotalSMSCost(double MainTotalSMSCost) {
        this.MainTotalSMSCost = MainTotalSMSCost;
    }

    /**
     * @param TDate the TDate to set
     */
    public void setTDate(String TDate) {
        this.TDate = TDate;
    }

    /**
     * @param UserID the UserID to set
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}

/*
 * Holds one transaction report row. The constructor stores eleven arguments in the order given,
 * and the getters return them unchanged, with isDMR for the boolean; there are no setters.
 */
package com.cloud.fastpe;

public class TransactionReportItem {
    private int ID ;
    private String TDate;
    /**
     * Date and time are plain Strings in whatever format the caller supplied; nothing here parses
     * them.
     */
    private String TTime;
    private boolean DMR;
    private String UserID;
    private String ReferenceID;
    private String TransactionDetails;
    /**
     * The four double amounts are stored exactly as passed, and no relation between them is
     * checked here; as binary doubles, values such as 0.1 are not held exactly.
     */
    private double OBalance;
    private double Debit;
    private double Credit;
    private double CBalance;

    /**
     * Arguments are positional, and the four doubles sit next to each other, so swapping Debit and
     * Credit compiles without any error.
     */
    public TransactionReportItem(int ID, String TDate, String TTime, boolean DMR, String UserID, String ReferenceID, String TransactionDetails, double OBalance, double Debit, double Credit, double CBalance) {
        this.ID = ID;
        this.TDate = TDate;
        this.TTime = TTime;
        this.DMR = DMR;
        this.UserID = UserID;
        this.ReferenceID = ReferenceID;
        this.TransactionDetails = TransactionDetails;
        this.OBalance = OBalance;
        this.Debit = Debit;
        this.Credit = Credit;
        this.CBalance = CBalance;
    }

    public double getCBalance() {
        return CBalance;
    }

    public double getCredit() {
        return Credit;
    }

    public double getDebit() {
        return Debit;
    }

    public int getID() {
        return ID;
    }

    public double getOBalance() {
        return OBalance;
    }

    public String getReferenceID() {
        return ReferenceID;
    }

    public String getTDate() {
        return TDate;
    }

    public String getTTime() {
        return TTime;
    }

    public String getTransactionDetails() {
        return TransactionDetails;
    }

    public String getUserID() {
        return UserID;
    }

    public boolean isDMR() {
        return DMR;
    }
}

/*
 * Immutable record of one beneficiary: its id, name, account, IFSC, bank and verification date.
 * All values, including the date, are Strings set once by the constructor.
 */
package com.cloud.fastpe;

public class InstantPayBeneficiaryReportItem {

    private String id;
    private String name;
    private String account;
    private String ifsc;
    private String bank;
    private String verificationDt;

    /**
     * Six Strings in field order; the compiler cannot catch swapped arguments such as account and
     * ifsc.
     */
    public InstantPayBeneficiaryReportItem(String id, String name, String account, String ifsc, String bank, String verificationDt) {
        this.id = id;
        this.name = name;
        this.account = account;
        this.ifsc = ifsc;
        this.bank = bank;
        this.verificationDt = verificationDt;
    }

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getId() {
        return id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getName() {
        return name;
    }

    public String getVerificationDt() {
        return verificationDt;
    }
}

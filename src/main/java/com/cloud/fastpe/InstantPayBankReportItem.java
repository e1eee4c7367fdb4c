/*
 * Immutable record describing one bank: its id, name, IFSC codes, and for each of NEFT, IMPS and
 * UPI an enabled flag and a failure rate. Every value, flags and rates included, is kept as a
 * String, so callers must do any parsing or comparison. Values are set once through the
 * constructor, and only getters are exposed.
 */
package com.cloud.fastpe;

public class InstantPayBankReportItem {

    private String bankId;
    private String name;
    private String ifscAlias;
    private String ifscGlobal;
    private String neftEnabled;
    private String neftFailureRate;
    private String impsEnabled;
    private String impsFailureRate;
    private String upiEnabled;
    private String upiFailureRate;

    public String getBankId() {
        return bankId;
    }
    public String getIfscAlias() {
        return ifscAlias;
    }
    public String getIfscGlobal() {
        return ifscGlobal;
    }
    public String getImpsEnabled() {
        return impsEnabled;
    }
    public String getImpsFailureRate() {
        return impsFailureRate;
    }
    public String getName() {
        return name;
    }
    public String getNeftEnabled() {
        return neftEnabled;
    }
    public String getNeftFailureRate() {
        return neftFailureRate;
    }
    public String getUpiEnabled() {
        return upiEnabled;
    }
    public String getUpiFailureRate() {
        return upiFailureRate;
    }

    /**
     * Takes ten Strings in field order. Because all ten have the same type, the compiler will not
     * catch swapped arguments, such as a failure rate passed where an enabled flag belongs.
     */
    public InstantPayBankReportItem(String bankId, String name, String ifscAlias, String ifscGlobal, String neftEnabled, String neftFailureRate, String impsEnabled, String impsFailureRate, String upiEnabled, String upiFailureRate) {
        this.bankId = bankId;
        this.name = name;
        this.ifscAlias = ifscAlias;
        this.ifscGlobal = ifscGlobal;
        this.neftEnabled = neftEnabled;
        this.neftFailureRate = neftFailureRate;
        this.impsEnabled = impsEnabled;
        this.impsFailureRate = impsFailureRate;
        this.upiEnabled = upiEnabled;
        this.upiFailureRate = upiFailureRate;
    }
}

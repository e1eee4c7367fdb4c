/*
 * Package-private holder for eight customer-info strings, all set once by the constructor and read
 * through getters, with no setters or parsing.
 */
package com.cloud.fastpe;

class CustomerInfoReportItem
{
    /**
     * Arguments are stored positionally without checks: CustKY is stored as CustomerName, LRchgDt
     * as RechargeDate, and MonRc as MonthlyRecharge. Passing arguments in the wrong order still
     * compiles, since all eight are Strings.
     */
    public CustomerInfoReportItem(String OpNm, String Mb, String CustKY, String Bl, String St, String LRchgDt, String MonRc, String PlNm){
        this.OperatorName=OpNm;
        this.MobileNumber=Mb;
        this.CustomerName=CustKY;
        this.Balance=Bl;
        this.Status=St;
        this.RechargeDate=LRchgDt;
        this.MonthlyRecharge=MonRc;
        this.PlanName=PlNm;
    }
    private String OperatorName;
    private String MobileNumber;
    private String CustomerName;
    private String Balance;
    private String Status;
    private String RechargeDate;
    private String MonthlyRecharge;
    private String PlanName;

    public String getBalance() {
        return Balance;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getMonthlyRecharge() {
        return MonthlyRecharge;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getRechargeDate() {
        return RechargeDate;
    }

    public String getStatus() {
        return Status;
    }

}

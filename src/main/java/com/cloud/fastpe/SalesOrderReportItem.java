/*
 * Holds one sales-order report row as a value object. The constructor copies eighteen arguments
 * into private fields in the order given, and each getter returns its field unchanged. There are
 * no setters, so a row keeps the values it was built with.
 */
package com.cloud.fastpe;

public class SalesOrderReportItem {
    private int ID;
    /**
     * Order and delivery dates and times are plain Strings, so their format is whatever the caller
     * supplied; nothing here parses or validates them.
     */
    private String ODate;
    private String OTime;
    private String DDate;
    private String DTime;
    private String UserID;
    private String ProductName;
    private String ProductImageURL;
    private String ProductCategory;
    private double Amount;
    private int Qty;
    /**
     * Stored as passed and never derived from Amount and Qty, so Amount 25.0 with Qty 2 reads back
     * as 50.0 only if the caller passed 50.0.
     */
    private double TotalAmount;
    private String MobileNumber;
    private String CustomerName;
    private String Address;
    private String PinCode;
    private String Status;
    private String Remarks;


    /**
     * Arguments are positional, and many neighbours share the String type, so swapping ODate and
     * DDate or MobileNumber and PinCode still compiles and silently stores the wrong values; null
     * is accepted for any String.
     */
    public SalesOrderReportItem(int ID, String ODate, String OTime, String DDate, String DTime, String UserID, String ProductName, String ProductImageURL, String ProductCategory, double Amount, int Qty, double TotalAmount, String MobileNumber, String CustomerName, String Address, String PinCode, String Status, String Remarks) {
        this.ID = ID;
        this.ODate = ODate;
        this.OTime = OTime;
        this.DDate = DDate;
        this.DTime = DTime;
        this.UserID = UserID;
        this.ProductName = ProductName;
        this.ProductImageURL = ProductImageURL;
        this.ProductCategory = ProductCategory;
        this.Amount = Amount;
        this.Qty = Qty;
        this.TotalAmount = TotalAmount;
        this.MobileNumber = MobileNumber;
        this.CustomerName = CustomerName;
        this.Address = Address;
        this.PinCode = PinCode;
        this.Status = Status;
        this.Remarks = Remarks;
    }

    public String getAddress() {
        return Address;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getDDate() {
        return DDate;
    }

    public String getDTime() {
        return DTime;
    }

    public int getID() {
        return ID;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getODate() {
        return ODate;
    }

    public String getOTime() {
        return OTime;
    }

    public String getPinCode() {
        return PinCode;
    }

    public String getProductCategory() {
        return ProductCategory;
    }

    public String getProductImageURL() {
        return ProductImageURL;
    }

    public String getProductName() {
        return ProductName;
    }

    public int getQty() {
        return Qty;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getStatus() {
        return Status;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public String getUserID() {
        return UserID;
    }
}

/*
 * Read-only record of one operator's entry in a user's settings: daily limit, discount type and
 * amount, whether recharge is enabled, and the operator's name and image URL. Fields are set once
 * in the constructor and exposed only through getters, so an item never changes after it is built.
 */
package com.cloud.fastpe;

public class UserSettingItem {
    private int ID;
    private String UserID;
    private String OperatorName;
    private String OperatorImageURL;
    private double DailyLimit;
    private String DiscountType;
    private boolean Recharge;
    private double Discount;

    /**
     * Values are stored as given, with no checks, so null strings or negative amounts pass through
     * to whatever displays them.
     */
    public UserSettingItem(int id, String userid, String operatorname,String operatorimageurl, double dailylimit, String discounttype, boolean recharge, double discount) {
        this.ID = id;
        this.UserID = userid;
        this.OperatorName = operatorname;
        this.OperatorImageURL = operatorimageurl;
        this.DailyLimit = dailylimit;
        this.DiscountType = discounttype;
        this.Recharge = recharge;
        this.Discount = discount;
    }

    public double getDailyLimit() {
        return DailyLimit;
    }

    public double getDiscount() {
        return Discount;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public int getID() {
        return ID;
    }

    public String getOperatorImageURL() {
        return OperatorImageURL;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * In the settings list, true shows the checked box icon and false the unchecked one.
     */
    public boolean isRecharge() {
        return Recharge;
    }
}

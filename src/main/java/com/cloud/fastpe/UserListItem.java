/*
 * Holds one user row, filled by Gson from the server's UsersList array and read by the list
 * adapter. The capitalised field names are the JSON keys under Gson's default mapping, so renaming
 * a field stops it being filled. The class offers getters only.
 */
package com.cloud.fastpe;

public class UserListItem {
    /**
     * Numeric record id; its string form becomes the paging cursor sent as lastrecordid.
     */
    private int ID;
    private String UserID, UserName, ParentID, Name, UserType;
    private boolean Status;
    private double Balance, DMRBalance;

    public UserListItem(int ID, String userID, String userName, String parentID, String name, String userType, boolean status, double balance, double dmrBalance) {
        this.ID = ID;
        UserID = userID;
        UserName = userName;
        ParentID = parentID;
        Name = name;
        UserType = userType;
        Status = status;
        Balance = balance;
        DMRBalance = dmrBalance;
    }

    public int getID() {
        return ID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getName() {
        return Name;
    }

    public String getUserType() {
        return UserType;
    }

    public boolean isStatus() {
        return Status;
    }

    public double getBalance() {
        return Balance;
    }

    public double getDMRBalance() {
        return DMRBalance;
    }
}

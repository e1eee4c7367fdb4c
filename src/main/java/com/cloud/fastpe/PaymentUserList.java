/*
 * Immutable holder for one user: five final fields set once in the constructor. The getter names
 * getUserid and getUsertype use lowercase spelling, while the fields are camel case.
 */
package com.cloud.fastpe;

/**
 * One row of paymentuserlist_table; callers read it through the getters.
 */
public final class PaymentUserList {
    private final int id;
    private final String name;
    private final String userId;
    private final String username;
    private final String userType;

    /**
     * Argument order is id, name, userId, username, userType.
     */
    public PaymentUserList(int id, String name, String userId, String username, String userType) {
        this.id = id;
        this.name = name;
        this.userId = userId;
        this.username = username;
        this.userType = userType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserid() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return userType;
    }
}

/*
 * Holds one operator record as plain mutable fields. Both the login response and operator queries
 * create it with the same constructor order.
 */
package com.cloud.fastpe;

/**
 * One row of operator_table.
 */
public final class OperatorEntity {
    public int id;
    public String name;
    public String operatorType;
    public String rechargeType;
    /**
     * A flag in memory. In stored rows it is kept as an integer column.
     */
    public boolean rcType;
    public String imageUrl;
    public String inputSetup;

    public OperatorEntity(int id, String name, String operatorType, String rechargeType, boolean rcType, String imageUrl, String inputSetup) {
        this.id = id;
        this.name = name;
        this.operatorType = operatorType;
        this.rechargeType = rechargeType;
        this.rcType = rcType;
        this.imageUrl = imageUrl;
        this.inputSetup = inputSetup;
    }
}

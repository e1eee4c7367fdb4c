package com.cloud.fastpe;

import persistence.EntityStatement;

public final class OperatorDeleteStatement extends EntityStatement<OperatorEntity> {
    @Override
    public final String createQuery() {
        // Removes the rows of operator_table whose id equals the single bound parameter.
        return "DELETE FROM `operator_table` WHERE `id` = ?";
    }

    public OperatorDeleteStatement(CloudDatabase database) {
        super(database);
    }
}

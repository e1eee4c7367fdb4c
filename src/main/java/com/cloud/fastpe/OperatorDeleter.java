package com.cloud.fastpe;

public final class OperatorDeleter extends z0.w_2 {
    public OperatorDeleter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM operator_table";
    }
}

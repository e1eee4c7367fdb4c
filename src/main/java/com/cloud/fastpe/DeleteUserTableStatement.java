package com.cloud.fastpe;

public final class DeleteUserTableStatement extends z0.w_2
{
    public DeleteUserTableStatement(CloudDatabase cloudDatabase)
    {
        super(cloudDatabase);
    }

    @Override
    public final String c()
    {
        // There is no WHERE clause, so every row of user_table is removed.
        return "DELETE FROM user_table";
    }
}

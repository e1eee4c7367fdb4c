package com.cloud.fastpe;

public final class DeleteCircleTableStatement extends z0.w_2
{
    public DeleteCircleTableStatement(CloudDatabase cloudDatabase)
    {
        super(cloudDatabase);
    }

    @Override
    public final String c()
    {
        // There is no WHERE clause, so every row of circle_table is removed.
        return "DELETE FROM circle_table";
    }
}

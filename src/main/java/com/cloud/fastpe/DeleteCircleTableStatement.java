/*
 * Room shared statement that deletes every row of circle_table; callers acquire it, execute it and
 * release it so the compiled SQL is reused.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class DeleteCircleTableStatement extends SharedSQLiteStatement
{
    public DeleteCircleTableStatement(CloudDatabase cloudDatabase)
    {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM circle_table";
    }
}

/*
 * Room shared statement that deletes every row of user_table, to be acquired, executed and
 * released by its callers.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class DeleteUserTableStatement extends SharedSQLiteStatement
{
    public DeleteUserTableStatement(CloudDatabase cloudDatabase)
    {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM user_table";
    }
}

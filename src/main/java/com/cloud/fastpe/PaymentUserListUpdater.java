/*
 * Room update adapter that overwrites name, userid, username and usertype of the
 * paymentuserlist_table row whose id matches the entity; a constraint conflict aborts the
 * statement.
 */
package com.cloud.fastpe;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentUserListUpdater extends EntityDeletionOrUpdateAdapter<PaymentUserList> {
    public PaymentUserListUpdater(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `paymentuserlist_table` SET `id` = ?,`name` = ?,`userid` = ?,`username` = ?,`usertype` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PaymentUserList entity) {
        // Six values fill six placeholders: getId appears first and last, which sets id to itself
        // and selects the row.
        SimpleSQLiteQuery.bind(statement, new Object[]{entity.getId(), entity.getName(), entity.getUserid(), entity.getUsername(), entity.getUsertype(), entity.getId()});
    }
}

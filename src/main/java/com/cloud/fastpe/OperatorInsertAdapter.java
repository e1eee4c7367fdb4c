/*
 * Room insertion adapter for operator_table that binds an OperatorEntity to the seven placeholders
 * of its INSERT. Placeholder positions 1 to 7 follow the column list in createQuery, so a column
 * added there needs a matching bind here. Null strings are bound as SQL NULL.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // The untyped parameter is cast without a check, so passing any other type throws
        // ClassCastException.
        OperatorEntity entity = (OperatorEntity) value;
        stmt.bindLong(1, entity.id);
        String name = entity.name;
        if (name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, name);
        }
        String operatorType = entity.operatorType;
        if (operatorType == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, operatorType);
        }
        String rechargeType = entity.rechargeType;
        if (rechargeType == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, rechargeType);
        }
        // the boolean column is stored as 0 or 1
        stmt.bindLong(5, entity.rcType ? 1L : 0L);
        String imageUrl = entity.imageUrl;
        if (imageUrl == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, imageUrl);
        }
        String inputSetup = entity.inputSetup;
        if (inputSetup == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, inputSetup);
        }
    }

    public OperatorInsertAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a row that violates a constraint, such as a duplicate id, makes the
        // statement fail and undoes only that statement's changes.
        return "INSERT OR ABORT INTO `operator_table` (`id`,`name`,`operatortype`,`rechargetype`,`rctype`,`imageurl`,`inputsetup`) VALUES (?,?,?,?,?,?,?)";
    }
}

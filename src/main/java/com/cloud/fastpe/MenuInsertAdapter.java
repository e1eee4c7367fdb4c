/*
 * Room adapter that inserts a MenuItem2 into menulist_table, binding id, name, title and image URL
 * to the four placeholders in column order.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MenuInsertAdapter extends EntityInsertionAdapter {
    public MenuInsertAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes an id that already exists fail the insert rather than replace the row.
        return "INSERT OR ABORT INTO `menulist_table` (`id`,`name`,`title`,`imageurl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The raw base type passes Object, so an argument that is not a MenuItem2 fails this cast.
        MenuItem2 entity = (MenuItem2) o;
        statement.bindLong(1, entity.id);
        String value = entity.name;
        // Null strings go through bindNull, so the column stores SQL NULL.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
        value = entity.title;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }
        value = entity.imageUrl;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }
    }
}

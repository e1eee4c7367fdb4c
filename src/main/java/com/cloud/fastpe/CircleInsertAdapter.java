/*
 * Room insert adapter that writes a CircleItem into circle_table, mapping number to id and text to
 * name; a constraint conflict such as a duplicate id aborts the insert.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CircleInsertAdapter extends EntityInsertionAdapter {
    public CircleInsertAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `circle_table` (`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CircleItem stringIntPair = (CircleItem) obj;
        statement.bindLong(1, (long) stringIntPair.number);
        String text = stringIntPair.text;
        // A null text is bound as SQL NULL rather than passed to bindString, which rejects null.
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, text);
        }
    }


}

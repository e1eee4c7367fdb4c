/*
 * A Room insertion adapter that writes a RegionEntity into region_table. It binds the entity's
 * fields to the four placeholders in the query.
 */
package com.cloud.fastpe;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegionInsertStatement extends EntityInsertionAdapter {
	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		RegionEntity entry = (RegionEntity) entity;
		// The placeholder indexes start at 1 and must follow the column order in createQuery: id,
		// name, code, zones.
		statement.bindLong(1, entry.id);
		// Null strings are bound as SQL NULL, because bindString does not accept null.
		if (entry.name == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entry.name);
		}
		if (entry.code == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entry.code);
		}
		if (entry.zones == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entry.zones);
		}
	}

	@Override
	public final String createQuery() {
		// With OR ABORT, inserting an id that already exists fails with a constraint error and the
		// row is not written.
		return "INSERT OR ABORT INTO `region_table` (`id`,`name`,`code`,`zones`) VALUES (?,?,?,?)";
	}

	public RegionInsertStatement(CloudDatabase cloudDatabase) {
		super(cloudDatabase);
	}
}

/*
 * A Room shared statement whose SQL removes every row from menulist_table. Room compiles it once
 * and reuses it.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class MenuListDeleteStatement extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		return "DELETE FROM menulist_table";
	}

	public MenuListDeleteStatement(CloudDatabase cloudDatabase) {
		super(cloudDatabase);
	}
}

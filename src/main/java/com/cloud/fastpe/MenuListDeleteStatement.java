package com.cloud.fastpe;

public final class MenuListDeleteStatement extends z0.w_2 {
	@Override
	public final String c() {
		// No WHERE clause, so every row in menulist_table is removed.
		return "DELETE FROM menulist_table";
	}

	public MenuListDeleteStatement(CloudDatabase cloudDatabase) {
		super(cloudDatabase);
	}
}

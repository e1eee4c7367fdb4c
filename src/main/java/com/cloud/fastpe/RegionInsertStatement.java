package com.cloud.fastpe;

public final class RegionInsertStatement extends z0.e_2 {
	@Override
	public final void e(d1.f_2 statement, Object entity) {
		// Indexes are 1-based and follow the column order in the SQL. Null text fields take a
		// separate binding call.
		RegionEntity entry = (RegionEntity) entity;
		statement.q(1, entry.id);
		if (entry.name == null) {
			statement.i(2);
		} else {
			statement.w(entry.name, 2);
		}
		if (entry.code == null) {
			statement.i(3);
		} else {
			statement.w(entry.code, 3);
		}
		if (entry.zones == null) {
			statement.i(4);
		} else {
			statement.w(entry.zones, 4);
		}
	}

	@Override
	public final String c() {
		// A constraint conflict aborts this insert rather than replacing an existing row.
		return "INSERT OR ABORT INTO `region_table` (`id`,`name`,`code`,`zones`) VALUES (?,?,?,?)";
	}

	public RegionInsertStatement(CloudDatabase cloudDatabase) {
		super(cloudDatabase);
	}
}

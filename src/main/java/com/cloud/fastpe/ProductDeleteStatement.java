/*
 * A Room shared statement whose SQL removes every row from product_table. Room compiles it once
 * and reuses it.
 */
package com.cloud.fastpe;

import androidx.room.SharedSQLiteStatement;

public final class ProductDeleteStatement extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		return "DELETE FROM product_table";
	}

	public ProductDeleteStatement(CloudDatabase cloudDatabase) {
		super(cloudDatabase);
	}
}

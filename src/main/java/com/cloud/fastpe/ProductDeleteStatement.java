package com.cloud.fastpe;

public final class ProductDeleteStatement extends z0.w_2 {
	@Override
	public final String c() {
		// No WHERE clause, so every row in product_table is removed.
		return "DELETE FROM product_table";
	}

	public ProductDeleteStatement(CloudDatabase cloudDatabase) {
		super(cloudDatabase);
	}
}

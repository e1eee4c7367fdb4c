package com.cloud.fastpe;

public final class MenuDeleteAdapter extends z0.d_2<MenuItem2> {
    public MenuDeleteAdapter(CloudDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // Deletes menulist_table rows whose id matches; no match deletes nothing.
        return "DELETE FROM `menulist_table` WHERE `id` = ?";
    }
}

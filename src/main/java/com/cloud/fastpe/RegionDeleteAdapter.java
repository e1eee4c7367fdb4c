package com.cloud.fastpe;

public final class RegionDeleteAdapter extends z0.d_2<RegionItem> {
    public RegionDeleteAdapter(CloudDatabase database) {
        super(database);
    }

    /**
     * SQL that deletes one region_table row matched by id.
     */
    @Override
    public final String c() {
        return "DELETE FROM `region_table` WHERE `id` = ?";
    }
}

package com.cloud.fastpe;

public final class RegionUpdateAdapter extends z0.d_2<RegionItem> {
    public RegionUpdateAdapter(CloudDatabase cloudDatabase) {
        super(cloudDatabase);
    }

    @Override
    public final String c() {
        // Five placeholders: the last one fills the WHERE id, so the id is bound twice.
        return "UPDATE OR ABORT `region_table` SET `id` = ?,`name` = ?,`code` = ?,`zones` = ? WHERE `id` = ?";
    }
}

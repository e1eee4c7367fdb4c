package com.cloud.fastpe;

public final class CloudSettingDeleteStatement extends z0.d_2<RequestRecord> {

    public CloudSettingDeleteStatement(CloudDatabase db) {
        super(db);
    }

    /**
     * Deletes one cloudappsetting_table row matched by id, which fills the single placeholder.
     */
    @Override
    public final String c() {
        return "DELETE FROM `cloudappsetting_table` WHERE `id` = ?";
    }
}

package com.cloud.fastpe;

public final class MenuListUpdateAdapter extends z0.d_2<MenuItem2> {

    public MenuListUpdateAdapter(CloudDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR ABORT stops this statement on a constraint violation. The id is bound both as the new
        // value and as the match key.
        return "UPDATE OR ABORT `menulist_table` SET `id` = ?,`name` = ?,`title` = ?,`imageurl` = ? WHERE `id` = ?";
    }
}

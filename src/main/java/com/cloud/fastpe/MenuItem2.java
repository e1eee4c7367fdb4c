/*
 * Holds one menu tile read from the database. The constructor copies name into className too, so
 * both fields start out equal and can be changed independently afterwards.
 */
package com.cloud.fastpe;

/**
 * One row of menulist_table: a dashboard menu tile.
 */
public final class MenuItem2 {
    public int id;
    public String name;
    public String title;
    public String imageUrl;
    /** The tile's name as DashboardItemClickListener reads it: the simple name of the Activity a tile opens, or "Exit". */
    public String className;

    public MenuItem2(int id, String name, String title, String imageUrl) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.imageUrl = imageUrl;
        this.className = name;
    }
}

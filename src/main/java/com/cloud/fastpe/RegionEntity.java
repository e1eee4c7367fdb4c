/*
 * Plain data holder for one region row with public, mutable fields; zones is kept as one unparsed
 * string.
 */
package com.cloud.fastpe;

/**
 * One row of region_table; zones is the server's text as given.
 */
public final class RegionEntity {
    public int id;
    public String name;
    public String code;
    public String zones;

    public RegionEntity(int id, String name, String code, String zones) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.zones = zones;
    }
}

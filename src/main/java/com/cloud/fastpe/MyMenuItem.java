/*
 * Holds the title and two int values for one menu entry, filled either through the three-argument
 * constructor or through the setters and read back through the getters.
 */
package com.cloud.fastpe;

public class MyMenuItem {
    private String Name;
    private String Title;
    private int Thumbnail;
    private int Background;

    /**
     * The no-argument constructor leaves Title null and both ints at zero until the setters are
     * called.
     */
    public MyMenuItem() {
    }

    public MyMenuItem(String Title, int Thumbnail, int Background) {
        this.Title = Title;
        this.Thumbnail = Thumbnail;
        this.Background = Background;
    }

    public int getBackground() {
        return Background;
    }

    public int getThumbnail() {
        return Thumbnail;
    }

    public String getTitle() {
        return Title;
    }

    public void setBackground(int Background) {
        this.Background = Background;
    }

    public void setThumbnail(int Thumbnail) {
        this.Thumbnail = Thumbnail;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}

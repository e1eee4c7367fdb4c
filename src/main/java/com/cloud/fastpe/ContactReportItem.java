/*
 * Holds one contact entry (id, title, body and image URL), set once in the constructor and read
 * through getters; ContactAdapter shows the title, body and image for each row.
 */
package com.cloud.fastpe;

public class ContactReportItem
{
    public ContactReportItem(int id,String title, String body, String imageurl ) {
        this.ID=id;
        this.Title=title;
        this.Body=body;
        this.ImageURL=imageurl;
    }
    private int ID;

    private String Body;
    private String ImageURL;
    private String Title;

    public String getBody() {
        return Body;
    }

    public int getID() {
        return ID;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public String getTitle() {
        return Title;
    }

}

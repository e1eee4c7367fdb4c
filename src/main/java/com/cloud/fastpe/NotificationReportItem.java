/*
 * Holds one notification row with an ID, date and time strings, message text and message type,
 * fixed at construction and exposed only through getters.
 */
package com.cloud.fastpe;

public class NotificationReportItem {

    private int ID;
    /**
     * Date and time are separate strings stored as given, with no parsing or checks.
     */
    private String NDate;
    private String NTime;
    private String Message;
    private String MessageType;

    public NotificationReportItem(int ID, String NDate, String NTime, String Message, String MessageType) {
        this.ID = ID;
        this.NDate = NDate;
        this.NTime = NTime;
        this.Message = Message;
        this.MessageType = MessageType;

    }

    public int getID() {
        return ID;
    }

    public String getMessage() {
        return Message;
    }

    public String getMessageType() {
        return MessageType;
    }

    public String getNDate() {
        return NDate;
    }

    public String getNTime() {
        return NTime;
    }

}

/*
 * Serializable value object for one chat message. The constructor sets its text, whether the
 * current user sent it, a type and a thumbnail path; the message type and the two media names stay
 * null until their setters are called.
 */
package com.selradex.eventowl.models.chat;

import java.io.Serializable;

public class ChatModel implements Serializable{

    private String msg_type;
    /**
     * The false default never survives, because the only constructor always assigns this from its
     * argument.
     */
    private boolean isMe = false;
    private String message;
    private String type;
    private String thumb_path;
    /**
     * Held separately from media_org_name; nothing here derives one from the other.
     */
    private String media_name;
    private String media_org_name;

    public ChatModel(String message, boolean isMe,String type,String thumb_path) {
        this.message = message;
        this.isMe = isMe;
        this.type = type;
        this.thumb_path = thumb_path;

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the same flag as getIsme, so the two can be used interchangeably.
     */
    public boolean isMe(){
        return isMe;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getMedia_org_name() {
        return media_org_name;
    }

    public void setMedia_org_name(String media_org_name) {
        this.media_org_name = media_org_name;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    public boolean getIsme() {
        return isMe;
    }

    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

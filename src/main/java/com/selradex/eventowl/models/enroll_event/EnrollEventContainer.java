/*
 * Holds the server's reply to an event enrolment request, decoded by Jackson. It carries a reply
 * code and message, a command name, an is_enable flag, image paths for the event and the sponsor,
 * and the event itself under the "eventInfo" key. Each member is a simple get and set pair with no
 * checks.
 */
package com.selradex.eventowl.models.enroll_event;

import com.selradex.eventowl.models.event.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class EnrollEventContainer implements Serializable {

    @JsonProperty("replyCode")
    public String getReplyCode() {
        return replyCode;
    }

    /**
     * A boxed Integer, so it is null rather than 0 when the reply omits "is_enable"; unboxing it
     * without a check throws NullPointerException.
     */
    @JsonProperty("is_enable")
    private Integer is_enable;
    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("cmd")
    private String cmd;
    @JsonProperty("imgPath")
    private String imgPath;
    @JsonProperty("spImagePath")
    private String spImagePath;
    @JsonProperty("sponsor_img")
    private String sponsor_img;

    /**
     * The JSON key differs from the field name and from the getEvent and setEvent names, so only
     * this annotation ties the key to the field.
     */
    @JsonProperty("eventInfo")
    private Event events;

    public Integer getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(Integer is_enable) {
        this.is_enable = is_enable;
    }

    public String getSponsor_img() {
        return sponsor_img;
    }

    public void setSponsor_img(String sponsor_img) {
        this.sponsor_img = sponsor_img;
    }

    public String getSpImagePath() {
        return spImagePath;
    }

    public void setSpImagePath(String spImagePath) {
        this.spImagePath = spImagePath;
    }

    /**
     * The annotation still applies to the setter below it despite the blank line.
     */
    @JsonProperty("replyCode")

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    @JsonProperty("replyMsg")
    public String getReplyMsg() {
        return replyMsg;
    }

    @JsonProperty("replyMsg")
    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    @JsonProperty("cmd")
    public String getCmd() {
        return cmd;
    }

    @JsonProperty("cmd")
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Event getEvent() {
        return events;
    }

    public void setEvent(Event event) {
        events = event;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

}

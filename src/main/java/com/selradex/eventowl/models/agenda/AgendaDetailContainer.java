/*
 * Holds the reply to an agenda detail request as decoded by Jackson. The "data" array maps to a
 * list of AgendaDetail items, next to the reply code and message, a command name, a subuser and
 * two image base paths. It mirrors AgendaContainer but has no keys or tracks, and its subuser type
 * comes from the speaker people package.
 */
package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class AgendaDetailContainer implements Serializable {

    /**
     * Left null rather than empty when the reply has no "data" array, so callers must null-check
     * before iterating.
     */
    @JsonProperty("data")
    private List<AgendaDetail> agendaDetail = null;
    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * Fully qualified because this agenda package has its own SubUser class; the two are different
     * types and cannot be swapped between the two containers.
     */
    @JsonProperty("subuser")
    private com.selradex.eventowl.models.people.speaker.SubUser subuser;
    @JsonProperty("cmd")
    private String cmd;
    @JsonProperty("imgPath")
    private String imgPath;
    @JsonProperty("attendeeImgPath")
    private String attendeeImgPath;

    @JsonProperty("replyCode")
    public String getReplyCode() {
        return replyCode;
    }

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

    @JsonProperty("data")
    public List<AgendaDetail> getAgendaDetail() {
        return agendaDetail;
    }

    @JsonProperty("data")
    public void setAgendaDetail(List<AgendaDetail> agendaDetail) {
        this.agendaDetail = agendaDetail;
    }

    @JsonProperty("subuser")
    public com.selradex.eventowl.models.people.speaker.SubUser getSubuser() {
        return subuser;
    }

    @JsonProperty("subuser")
    public void setSubuser(com.selradex.eventowl.models.people.speaker.SubUser subuser) {
        this.subuser = subuser;
    }

    @JsonProperty("cmd")
    public String getCmd() {
        return cmd;
    }

    @JsonProperty("cmd")
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * Stored exactly as received; nothing here joins it with an image file name.
     */
    @JsonProperty("imgPath")
    public String getImgPath() {
        return imgPath;
    }

    @JsonProperty("imgPath")
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @JsonProperty("attendeeImgPath")
    public String getAttendeeImgPath() {
        return attendeeImgPath;
    }

    @JsonProperty("attendeeImgPath")
    public void setAttendeeImgPath(String attendeeImgPath) {
        this.attendeeImgPath = attendeeImgPath;
    }


}

/*
 * Holds one agenda reply decoded by Jackson. The "data" array becomes a list of AgendaList items,
 * alongside the server's reply code and message, a command name, a track list, a subuser and two
 * image base paths. Every property is read and written through plain getters and setters, with no
 * validation or derived values, so the object only carries the payload from parsing to whatever
 * reads it.
 */
package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class AgendaContainer implements Serializable {

    /**
     * Stays null, not empty, when the reply has no "data" key, so readers must check for null
     * before iterating; tracks behaves the same way.
     */
    @JsonProperty("data")
    private List <AgendaList> agendaList = null;
    @JsonProperty("replyCode")
    private String replyCode;
    /**
     * Only the field is annotated, but Jackson still links getKeys and setKeys to it because the
     * bean name matches.
     */
    @JsonProperty("keys")
    private String keys;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("tracks")
    private List<Tracks> tracks = null;
    /**
     * Unqualified, so this is the SubUser class of this agenda package, not the speaker-package
     * SubUser that AgendaDetailContainer uses.
     */
    @JsonProperty("subuser")
    private SubUser subuser;
    @JsonProperty("cmd")
    private String cmd;
    @JsonProperty("imgPath")
    private String imgPath;
    @JsonProperty("attendeeImgPath")
    private String attendeeImgPath;


    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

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
    public List <AgendaList> getAgendaList() {
        return agendaList;
    }

    @JsonProperty("data")
    public void setAgendaList(List <AgendaList> agendaList) {
        this.agendaList = agendaList;
    }

    @JsonProperty("tracks")
    public List<Tracks> getTracks() {
        return tracks;
    }

    @JsonProperty("tracks")
    public void setTracks(List<Tracks> tracks) {
        this.tracks = tracks;
    }

    @JsonProperty("subuser")
    public SubUser getSubuser() {
        return subuser;
    }

    @JsonProperty("subuser")
    public void setSubuser(SubUser subuser) {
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

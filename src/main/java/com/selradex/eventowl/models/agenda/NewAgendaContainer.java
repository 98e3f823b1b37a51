/*
 * Carries an agenda reply with the same reply code, message, keys, tracks, subuser, command and
 * image path properties as AgendaContainer, except that "data" is a single AgendaData object
 * instead of a list. Those properties use Jackson annotations, while data uses Gson's, so each
 * library sees a different mapping of this class.
 */
package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewAgendaContainer implements Serializable {



    @Expose
    @SerializedName("data")
    private AgendaData data;
    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("keys")
    private String keys;

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }
    @JsonProperty("replyMsg")
    private String replyMsg;
    /**
     * Null when the reply has no "tracks" array.
     */
    @JsonProperty("tracks")
    private List<Tracks> tracks = null;
    /**
     * Resolves to the SubUser class of this agenda package, as in AgendaContainer.
     */
    @JsonProperty("subuser")
    private SubUser subuser;
    @JsonProperty("cmd")
    private String cmd;
    @JsonProperty("imgPath")
    private String imgPath;
    @JsonProperty("attendeeImgPath")
    private String attendeeImgPath;



    public AgendaData getData() {
        return data;
    }

    /**
     * Assigns data. Because it is named AgendaData rather than setData, bean-style mappers do not
     * see it as a setter, and callers must invoke it by this name.
     */
    public void AgendaData(AgendaData data) {
        this.data = data;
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

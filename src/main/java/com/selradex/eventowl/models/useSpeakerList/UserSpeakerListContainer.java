/*
 * Answer of userSpekerList. It reuses Speaker, so entries carry the same fields as in getSpeakers,
 * plus replyMsg and one imgPath string.
 */
package com.selradex.eventowl.models.useSpeakerList;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.selradex.eventowl.models.people.speaker.Speaker;

import java.util.List;

/**
 * The speakers of an agenda session.
 */
public class UserSpeakerListContainer {

    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("data")
    private List<Speaker> speakerList;
    @JsonProperty("imgPath")
    private String imgPath;

    public String getReplyMsg() { return replyMsg; }

    public List<Speaker> getSpeakerList() { return speakerList; }

    public String getImgPath() { return imgPath; }
}

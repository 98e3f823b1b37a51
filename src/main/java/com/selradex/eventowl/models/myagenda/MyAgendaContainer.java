/*
 * Answer of getMyAgenda. Sessions come under data as MyAgendaList entries. attendeeImgPath is one
 * path string for the whole answer, while each entry's attendees_images holds only file names.
 */
package com.selradex.eventowl.models.myagenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The sessions the user has added to the agenda.
 */
public class MyAgendaContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("data")
    private List<MyAgendaList> myAgendaList;
    @JsonProperty("attendeeImgPath")
    private String attendeeImgPath;

    public String getReplyMsg() {
        return replyMsg;
    }

    public List<MyAgendaList> getMyAgendaList() {
        return myAgendaList;
    }

    public String getAttendeeImgPath() {
        return attendeeImgPath;
    }
}

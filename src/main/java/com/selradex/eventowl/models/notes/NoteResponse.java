/*
 * Answer of notes for one exhibitor. Unlike most answers here, it exposes replyCode alongside the
 * Note list under data.
 */
package com.selradex.eventowl.models.notes;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NoteResponse {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("data")
    private List<Note> data;

    public String getReplyCode() {
        return replyCode;
    }

    public List<Note> getData() {
        return data;
    }
}

package com.selradex.eventowl.models.notes;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A note the user wrote on an exhibitor.
 */
public class Note {

    @JsonProperty("note")
    private String note;
    @JsonProperty("created")
    private String created;

    public String getNote() {
        return note;
    }

    public String getCreated() {
        return created;
    }
}

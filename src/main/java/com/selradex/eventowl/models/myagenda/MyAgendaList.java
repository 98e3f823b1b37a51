package com.selradex.eventowl.models.myagenda;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A session of my agenda with the file names of its attendees' images, comma-separated.
 */
public class MyAgendaList {

    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("attendees_images")
    private String attendees_images;
    private boolean top;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAttendees_images() {
        return attendees_images;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}

package com.selradex.eventowl.models.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The events come in groups; the event list shows the group at index 1.
 */
public class EventContainer {

    @JsonProperty("eventimgPath")
    private String eventimgPath;
    @JsonProperty("events")
    private List<List<Event>> events;

    public String getEventimgPath() {
        return eventimgPath;
    }

    public List<List<Event>> getEvents() {
        return events;
    }
}

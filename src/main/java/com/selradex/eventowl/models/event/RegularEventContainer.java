/*
 * Answer of getRegularEvents: the event list plus one eventimgPath string that belongs to the
 * whole list rather than to each RegularEvent.
 */
package com.selradex.eventowl.models.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RegularEventContainer {

    @JsonProperty("eventimgPath")
    private String eventimgPath;
    @JsonProperty("events")
    private List<RegularEvent> events;

    public String getEventimgPath() {
        return eventimgPath;
    }

    public List<RegularEvent> getEvents() {
        return events;
    }
}

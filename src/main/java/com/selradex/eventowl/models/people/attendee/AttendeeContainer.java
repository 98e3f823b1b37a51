/*
 * Answer of getAttendees: attendees under data plus one imgPath string for the whole list. No
 * replyCode or replyMsg is bound.
 */
package com.selradex.eventowl.models.people.attendee;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AttendeeContainer {

    @JsonProperty("data")
    private List<Attendee> attendees;
    @JsonProperty("imgPath")
    private String imgPath;

    public List<Attendee> getAttendees() {
        return attendees;
    }

    public String getImgPath() {
        return imgPath;
    }
}

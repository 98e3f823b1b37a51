/*
 * Answer of loadExhibitors, holding the entries under the JSON key exhibitors; replyMsg is bound
 * but has no getter.
 */
package com.selradex.eventowl.models.message;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The exhibitors of the event.
 */
public class MessageExhibitorsContainer {

    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("exhibitors")
    private List<Exhibitors> exhibitors;

    public List<Exhibitors> getExhibitors() {
        return exhibitors;
    }
}

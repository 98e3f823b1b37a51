/*
 * Answer of getResources: resource entries under data plus one eventimgPath string for the whole
 * list. No reply code or message is bound.
 */
package com.selradex.eventowl.models.resource;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ResouceResponseModal {

    @JsonProperty("eventimgPath")
    private String eventimgPath;
    @JsonProperty("data")
    private List<ResourceData> data;

    public String getEventimgPath() {
        return eventimgPath;
    }

    public List<ResourceData> getData() {
        return data;
    }
}

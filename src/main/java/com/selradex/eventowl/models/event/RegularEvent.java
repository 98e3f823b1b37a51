/*
 * Holds one event of the regular event list as parsed from JSON. Jackson fills the private fields
 * from the keys named in @JsonProperty, and since there are no setters the getters are the only
 * way to read them.
 */
package com.selradex.eventowl.models.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RegularEvent implements Serializable {

    @JsonProperty("name")
    private String name;
    @JsonProperty("image")
    private String image;
    @JsonProperty("description")
    private String description;
    /**
     * start_date and end_date stay as the raw strings the server sends; nothing here parses or
     * checks them as dates.
     */
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    @JsonProperty("location")
    private String location;
    @JsonProperty("sponsor_img")
    private String sponsor_img;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLocation() {
        return location;
    }

    public String getSponsor_img() {
        return sponsor_img;
    }
}

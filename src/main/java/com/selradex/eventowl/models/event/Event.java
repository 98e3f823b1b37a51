/*
 * One event record that Jackson fills from annotated keys into private fields, read back only
 * through getters. Serializable lets Java serialization pass it whole, and EventContainer holds
 * these records in a list of lists.
 */
package com.selradex.eventowl.models.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Event implements Serializable {

    /**
     * Boxed, so a missing or null id stays null, and unboxing it then throws a
     * NullPointerException.
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("image")
    private String image;
    @JsonProperty("event_date")
    private String event_date;
    @JsonProperty("location")
    private String location;
    @JsonProperty("description")
    private String description;
    @JsonProperty("sponsor_name")
    private String sponsor_name;
    @JsonProperty("sponsor_img")
    private String sponsor_img;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getEvent_date() {
        return event_date;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public String getSponsor_img() {
        return sponsor_img;
    }
}

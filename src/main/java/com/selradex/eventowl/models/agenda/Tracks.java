package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A track of the event's agenda, read by Gson (field names) and Jackson alike.
 */
public class Tracks implements Serializable {

    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;

    public int getId() { return id; }

    public String getName() { return name; }
}

package com.selradex.eventowl.models.message;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An exhibitor of the event in the message lists; username and room_access_key name its chat contact.
 */
public class Exhibitors {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("email")
    private String email;
    @JsonProperty("image")
    private String image;
    @JsonProperty("username")
    private String username;
    @JsonProperty("room_access_key")
    private String room_access_key;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }
}

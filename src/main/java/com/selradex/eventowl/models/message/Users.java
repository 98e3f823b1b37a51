package com.selradex.eventowl.models.message;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A user one can chat with, and the access key of the chat room with them.
 */
public class Users {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("username")
    private String username;
    @JsonProperty("company_name")
    private String company_name;
    @JsonProperty("image")
    private String image;
    @JsonProperty("room_access_key")
    private String room_access_key;

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getImage() {
        return image;
    }

    public String getRoom_access_key() {
        return room_access_key;
    }
}

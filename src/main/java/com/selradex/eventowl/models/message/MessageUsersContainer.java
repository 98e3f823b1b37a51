package com.selradex.eventowl.models.message;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of the users of the event.
 */
public class MessageUsersContainer {

    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("users")
    private List<Users> users;

    public List<Users> getUsers() {
        return users;
    }
}

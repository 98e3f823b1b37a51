/*
 * Element of FeedList's likeData. user_id is parsed but has no getter, so readers get only the
 * liker's name and image string.
 */
package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A user who liked a post.
 */
public class LikeData {

    @JsonProperty("user_id")
    private int user_id;
    @JsonProperty("user_name")
    private String user_name;
    @JsonProperty("user_image")
    private String user_image;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }
}

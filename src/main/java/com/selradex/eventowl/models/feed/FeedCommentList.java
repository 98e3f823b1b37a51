/*
 * One entry of FeedCommentContainer's data list, read-only after parsing. id is bound from JSON
 * but has no getter, so only the name, image and comment text can be read.
 */
package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One comment on a post.
 */
public class FeedCommentList {

    @JsonProperty("id")
    private int id;
    @JsonProperty("user_name")
    private String user_name;
    @JsonProperty("user_image")
    private String user_image;
    @JsonProperty("comment")
    private String comment;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getComment() {
        return comment;
    }
}

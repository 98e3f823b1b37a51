package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer to a like: whether the post is now liked (1) or not (0) and its like count.
 */
public class FeedLikesContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("status")
    private int status;
    @JsonProperty("likeCount")
    private int likeCount;

    public String getReplyMsg() {
        return replyMsg;
    }

    public int getStatus() {
        return status;
    }

    public int getLikeCount() {
        return likeCount;
    }
}

/*
 * Answer of getFeedlist for one page. The posts come under the JSON key data and replyMsg carries
 * the server's message, while replyCode has no getter.
 */
package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of the event's feed.
 */
public class FeedContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("data")
    private List<FeedList> feedList;

    public String getReplyMsg() {
        return replyMsg;
    }

    public List<FeedList> getFeedList() {
        return feedList;
    }
}

/*
 * Answer of getFeedComment. The comments arrive under the JSON key data and are exposed through
 * getFeedCommentList.
 */
package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The comments of one post and the path of their authors' images.
 */
public class FeedCommentContainer {

    /**
     * replyCode is bound from the JSON but has no getter, so callers can read only replyMsg, the
     * list and imgPath.
     */
    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("data")
    private List<FeedCommentList> feedCommentList;
    @JsonProperty("imgPath")
    private String imgPath;

    public String getReplyMsg() {
        return replyMsg;
    }

    public List<FeedCommentList> getFeedCommentList() {
        return feedCommentList;
    }

    public String getImgPath() {
        return imgPath;
    }
}

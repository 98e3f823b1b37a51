/*
 * Answer of getUserFeedlist. The user's posts reuse FeedList and the adverts come as FeedSponsors.
 * Three separate path strings arrive alongside them, one each for adverts, post images and user
 * images, rather than being stored in each row.
 */
package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A user's own posts with the adverts and the image paths their rows use.
 */
public class UserFeedContainer {

    @JsonProperty("replyCode")
    private String replyCode;
    @JsonProperty("replyMsg")
    private String replyMsg;
    @JsonProperty("data")
    private List<FeedList> feedList;
    /**
     * feedSponsor is a list separate from data, so posts and adverts arrive as two lists; nothing
     * here orders or merges them.
     */
    @JsonProperty("feedSponsor")
    private List<FeedSponsors> feedSponsor;
    @JsonProperty("adimgPath")
    private String adimgPath;
    @JsonProperty("feedimgPath")
    private String feedimgPath;
    @JsonProperty("userimgPath")
    private String userimgPath;

    public String getReplyMsg() {
        return replyMsg;
    }

    public List<FeedList> getFeedList() {
        return feedList;
    }

    public List<FeedSponsors> getFeedSponsor() {
        return feedSponsor;
    }

    public String getAdimgPath() {
        return adimgPath;
    }

    public String getFeedimgPath() {
        return feedimgPath;
    }

    public String getUserimgPath() {
        return userimgPath;
    }
}

/*
 * One feed post as parsed from JSON, shared by the FeedContainer and UserFeedContainer lists.
 * likes and liked are the only fields with setters, so a post's like state can be changed in place
 * after parsing while every other field stays as received.
 */
package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One post of the feed: its poster, tagged session, image, counts and the users who liked it.
 */
public class FeedList {

    @JsonProperty("feed_id")
    private int feed_id;
    @JsonProperty("feed_name")
    private String feed_name;
    @JsonProperty("feed_description")
    private String feed_description;
    @JsonProperty("feed_image")
    private String feed_image;
    @JsonProperty("user_image")
    private String user_image;
    /**
     * agenda_id is a primitive int, so an answer without that key leaves it at 0.
     */
    @JsonProperty("agenda_id")
    private int agenda_id;
    @JsonProperty("agenda_name")
    private String agenda_name;
    @JsonProperty("comments")
    private int comments;
    @JsonProperty("likes")
    private int likes;
    /**
     * liked is an int flag, not a boolean; its type and that of likes match FeedLikesContainer's
     * status and likeCount.
     */
    @JsonProperty("liked")
    private int liked;
    @JsonProperty("likeData")
    private List<LikeData> likeData;

    public int getFeed_id() {
        return feed_id;
    }

    public String getFeed_name() {
        return feed_name;
    }

    public String getFeed_description() {
        return feed_description;
    }

    public String getFeed_image() {
        return feed_image;
    }

    public String getUser_image() {
        return user_image;
    }

    public int getAgenda_id() {
        return agenda_id;
    }

    public String getAgenda_name() {
        return agenda_name;
    }

    public int getComments() {
        return comments;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public List<LikeData> getLikeData() {
        return likeData;
    }
}

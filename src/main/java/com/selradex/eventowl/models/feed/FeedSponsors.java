package com.selradex.eventowl.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An advert shown among the posts.
 */
public class FeedSponsors {

    @JsonProperty("id")
    private int id;
    @JsonProperty("image")
    private String image;
}

/*
 * One resource entry. Jackson maps content_url to contentUrl, and title, contentUrl and image are
 * read-only strings as sent.
 */
package com.selradex.eventowl.models.resource;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResourceData {

    @JsonProperty("title")
    private String title;
    @JsonProperty("content_url")
    private String contentUrl;
    @JsonProperty("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getImage() {
        return image;
    }
}

/*
 * One sponsor as parsed from getSponsorsn or, through SponsorDetail, from getSponsorDetails. It
 * has contact and social fields like Exhibitor's but is a separate class, so a change to one does
 * not reach the other. All fields are int or String, so Java serialization covers it fully.
 */
package com.selradex.eventowl.models.sponsors;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One sponsor of the event. point is what a right sponsor code earns.
 */
public class Sponsor implements Serializable {

    @JsonProperty("id")
    private int id;
    /**
     * point is a primitive int, so an answer without that key leaves it at 0.
     */
    @JsonProperty("point")
    private int point;
    @JsonProperty("company_name")
    private String companyName;
    @JsonProperty("image")
    private String image;
    @JsonProperty("logo")
    private String logo;
    @JsonProperty("description")
    private String description;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("website")
    private String website;
    @JsonProperty("fb")
    private String fb;
    @JsonProperty("twitter")
    private String twitter;
    /**
     * The JSON key is the all-lowercase linkedin, while the field and getter use linkedIn.
     */
    @JsonProperty("linkedin")
    private String linkedIn;

    public int getId() {
        return id;
    }

    public int getPoint() {
        return point;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public String getFb() {
        return fb;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLinkedIn() {
        return linkedIn;
    }
}

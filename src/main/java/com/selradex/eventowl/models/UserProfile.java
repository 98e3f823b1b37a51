package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The logged-in user as the leaderboard header shows them; points is null before any are earned.
 */
public class UserProfile {

    @JsonProperty("fname")
    private String fname;
    @JsonProperty("lname")
    private String lname;
    @JsonProperty("company_name")
    private String companyName;
    @JsonProperty("points")
    private Integer points;
    @JsonProperty("image")
    private String image;

    public String getFname() { return fname; }

    public String getLname() { return lname; }

    public String getCompanyName() { return companyName; }

    public Integer getPoints() { return points; }

    public String getImage() { return image; }
}

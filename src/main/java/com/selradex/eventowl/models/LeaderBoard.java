/*
 * Jackson writes the annotated private fields directly from their JSON keys, since none of them
 * has a setter, and the getters read them back.
 */
package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One row of the ranking.
 */
public class LeaderBoard {

    @JsonProperty("email")
    private String email;
    @JsonProperty("fname")
    private String fname;
    @JsonProperty("lname")
    private String lname;
    /**
     * Bound from the snake_case key company_name.
     */
    @JsonProperty("company_name")
    private String companyName;
    /**
     * Boxed, so a missing or null points key stays null rather than 0.
     */
    @JsonProperty("points")
    private Integer points;
    @JsonProperty("image")
    private String image;
    private boolean top;

    public String getEmail() { return email; }

    public String getFname() { return fname; }

    public String getLname() { return lname; }

    public String getCompanyName() { return companyName; }

    public Integer getPoints() { return points; }

    public String getImage() { return image; }

    public void setTop(boolean top) { this.top = top; }
}

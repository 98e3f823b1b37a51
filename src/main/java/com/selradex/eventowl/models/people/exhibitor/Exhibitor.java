/*
 * One exhibitor as parsed from getExhibitors or, through ExhibitorDetail, from
 * getExhibitorDetails. It is Serializable with only int and String fields, so Java serialization
 * covers every field. The three flag fields start as "0", so an answer that omits a flag still
 * reads as "0". is_fav is the only field with a setter.
 */
package com.selradex.eventowl.models.people.exhibitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One exhibitor of the event. is_fav and notes are "1" when the user has favoured it or written
 * notes on it.
 */
public class Exhibitor implements Serializable {

    @JsonProperty("id")
    private int id;
    @JsonProperty("company_name")
    private String companyName;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("website")
    private String website;
    @JsonProperty("image")
    private String image;
    @JsonProperty("logo")
    private String logo;
    @JsonProperty("description")
    private String description;
    @JsonProperty("fb")
    private String fb;
    @JsonProperty("twitter")
    private String twitter;
    @JsonProperty("linkedin")
    private String linkedIn;
    @JsonProperty("instagram")
    private String instagram;
    /**
     * The flags are strings, not booleans, so any check must compare text such as "1". The
     * initialiser runs before Jackson sets fields, so only keys present in the JSON replace "0".
     */
    @JsonProperty("is_code_available")
    private String isCodeAvailable = "0";
    @JsonProperty("is_fav")
    private String is_fav = "0";
    @JsonProperty("notes")
    private String notes = "0";

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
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

    public String getFb() {
        return fb;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getIsCodeAvailable() {
        return isCodeAvailable;
    }

    public String getIs_fav() {
        return is_fav;
    }

    /**
     * Lets a caller store the resulting state after a favourite toggle, for example the is_fav
     * string of a FavouriteResponse, without fetching the exhibitor again.
     */
    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }

    public String getNotes() {
        return notes;
    }
}

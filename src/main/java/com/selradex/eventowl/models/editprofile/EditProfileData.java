package com.selradex.eventowl.models.editprofile;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The user's profile as saved.
 */
public class EditProfileData {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("fname")
    private String fname;
    @JsonProperty("lname")
    private String lname;
    @JsonProperty("email")
    private String email;
    @JsonProperty("company_name")
    private String companyName;
    @JsonProperty("image")
    private String image;

    public Integer getId() {
        return id;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Logged-in user record that Jackson reads from annotated keys into private fields, which have
 * getters only. Serializable lets Java serialization write it out whole, and EditProfileData
 * reuses these fields by extending the class.
 */
package com.selradex.eventowl.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Login implements Serializable {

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
    /**
     * Boxed Integer, so it is null when the JSON lacks parentId or sends null.
     */
    @JsonProperty("parentId")
    private Integer parentId;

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

    public Integer getParentId() {
        return parentId;
    }
}

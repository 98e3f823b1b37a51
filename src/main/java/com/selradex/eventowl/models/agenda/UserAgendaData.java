package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An attendee who has the session in their agenda; Gson fills it by field name.
 */
public class UserAgendaData implements Serializable {

    @JsonProperty("fname")
    private String fname;
    @JsonProperty("lname")
    private String lname;
    @JsonProperty("company_name")
    private String company_name;
    @JsonProperty("image")
    private String image;

    public String getFname() { return fname; }

    public String getLname() { return lname; }

    public String getCompany_name() { return company_name; }

    public String getImage() { return image; }
}

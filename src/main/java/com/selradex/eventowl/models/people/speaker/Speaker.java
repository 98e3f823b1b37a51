/*
 * One speaker as parsed from getSpeakers, from userSpekerList or, through SpeakerDetail, from
 * getSpeakerDetails. Jackson maps snake_case keys such as company_name and ln_url onto camelCase
 * fields. There are no setters, so a parsed speaker stays as received.
 */
package com.selradex.eventowl.models.people.speaker;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.selradex.eventowl.models.agenda.AgendaDetail;

import java.io.Serializable;
import java.util.List;

/**
 * One speaker of the event with the sessions he or she speaks in (agenda_detail).
 */
public class Speaker implements Serializable {

    @JsonProperty("name")
    private String name;
    @JsonProperty("lname")
    private String lname;
    @JsonProperty("company_name")
    private String companyName;
    @JsonProperty("image")
    private String image;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("bio")
    private String bio;
    @JsonProperty("website")
    private String website;
    @JsonProperty("ln_url")
    private String lnUrl;
    @JsonProperty("fb_url")
    private String fbUrl;
    @JsonProperty("tw_url")
    private String twUrl;
    /**
     * Java serialization of a speaker also serializes this list, so its AgendaDetail elements must
     * be Serializable as well.
     */
    @JsonProperty("agenda_detail")
    private List<AgendaDetail> agendaDetail;

    public String getName() {
        return name;
    }

    public String getLname() {
        return lname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public String getBio() {
        return bio;
    }

    public String getWebsite() {
        return website;
    }

    public String getLnUrl() {
        return lnUrl;
    }

    public String getFbUrl() {
        return fbUrl;
    }

    public String getTwUrl() {
        return twUrl;
    }

    public List<AgendaDetail> getAgendaDetail() {
        return agendaDetail;
    }
}

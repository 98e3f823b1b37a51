/*
 * One entry of getAttendees. Jackson maps company_name to companyName, and only the name and
 * company name can be read.
 */
package com.selradex.eventowl.models.people.attendee;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Attendee {

    @JsonProperty("name")
    private String name;
    @JsonProperty("company_name")
    private String companyName;

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }
}

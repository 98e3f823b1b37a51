/*
 * Answer of getSponsorDetails: one SponsorDetail under data, with no imgPath bound.
 */
package com.selradex.eventowl.models.sponsors;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SponsorDetailContainer {

    @JsonProperty("data")
    private SponsorDetail sponsorDetail;

    public SponsorDetail getSponsorDetail() {
        return sponsorDetail;
    }
}

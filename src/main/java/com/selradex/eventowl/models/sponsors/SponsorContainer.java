/*
 * Answer of getSponsorsn for one page and keyword: sponsors under data plus one imgPath string for
 * that page.
 */
package com.selradex.eventowl.models.sponsors;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SponsorContainer {

    @JsonProperty("data")
    private List<Sponsor> sponsors;
    @JsonProperty("imgPath")
    private String imgPath;

    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    public String getImgPath() {
        return imgPath;
    }
}

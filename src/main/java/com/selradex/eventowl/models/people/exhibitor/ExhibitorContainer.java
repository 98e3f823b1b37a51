/*
 * Answer of getExhibitors for one page and keyword: exhibitors under data plus one imgPath string
 * shared by that page.
 */
package com.selradex.eventowl.models.people.exhibitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ExhibitorContainer {

    @JsonProperty("data")
    private List<Exhibitor> exhibitors;
    @JsonProperty("imgPath")
    private String imgPath;

    public List<Exhibitor> getExhibitors() {
        return exhibitors;
    }

    public String getImgPath() {
        return imgPath;
    }
}

/*
 * Answer of getExhibitorDetails. data holds a single object, not a list, bound as ExhibitorDetail,
 * with imgPath alongside it.
 */
package com.selradex.eventowl.models.people.exhibitor;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExhibitorDetailContainer {

    @JsonProperty("data")
    private ExhibitorDetail exhibitorDetail;
    @JsonProperty("imgPath")
    private String imgPath;

    public ExhibitorDetail getExhibitorDetail() {
        return exhibitorDetail;
    }

    public String getImgPath() {
        return imgPath;
    }
}

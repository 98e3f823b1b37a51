/*
 * Answer of getSpeakerDetails. data is a single object bound as SpeakerDetail, with imgPath
 * alongside it.
 */
package com.selradex.eventowl.models.people.speaker;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SpeakerDetailContainer {

    @JsonProperty("data")
    private SpeakerDetail speakerDetail;
    @JsonProperty("imgPath")
    private String imgPath;

    public SpeakerDetail getSpeakerDetail() {
        return speakerDetail;
    }

    public String getImgPath() {
        return imgPath;
    }
}

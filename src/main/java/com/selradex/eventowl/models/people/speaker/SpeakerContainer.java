/*
 * Answer of getSpeakers: speakers under data and one imgPath string for the list. The request
 * sends no page or keyword.
 */
package com.selradex.eventowl.models.people.speaker;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SpeakerContainer {

    @JsonProperty("data")
    private List<Speaker> speakers;
    @JsonProperty("imgPath")
    private String imgPath;

    public List<Speaker> getSpeakers() {
        return speakers;
    }

    public String getImgPath() {
        return imgPath;
    }
}

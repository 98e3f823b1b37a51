package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A session as the detail request and a speaker's sessions give it: the agenda list item, plus the
 * ids its code (point) and survey are sent with.
 */
public class AgendaDetail extends AgendaList {

    @JsonProperty("point")
    private Integer point;
    @JsonProperty("survey")
    private Integer survey;

    public Integer getPoint() {
        return point;
    }

    public Integer getSurvey() {
        return survey;
    }
}

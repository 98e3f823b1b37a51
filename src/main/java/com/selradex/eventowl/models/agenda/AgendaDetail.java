package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AgendaDetail implements Serializable {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    @JsonProperty("my_agenda")
    private int my_agenda;
    @JsonProperty("header_img")
    private String header_img;
    @JsonProperty("location_name")
    private String location_name;
    @JsonProperty("sponsor_img")
    private String sponsor_img;
    @JsonProperty("attendees_images")
    private String attendees_images;
    @JsonProperty("speaker_id")
    private String speaker_id;
    @JsonProperty("point")
    private Integer point;
    @JsonProperty("point_title")
    private String point_title;
    @JsonProperty("point_description")
    private String point_description;
    @JsonProperty("survey")
    private Integer survey;
    @JsonProperty("survey_title")
    private String survey_title;
    @JsonProperty("survey_questions")
    private String survey_questions;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getMy_agenda() {
        return my_agenda;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getSponsor_img() {
        return sponsor_img;
    }

    public String getAttendees_images() {
        return attendees_images;
    }

    public String getSpeaker_id() {
        return speaker_id;
    }

    public Integer getPoint() {
        return point;
    }

    public String getPoint_title() {
        return point_title;
    }

    public String getPoint_description() {
        return point_description;
    }

    public Integer getSurvey() {
        return survey;
    }

    public String getSurvey_title() {
        return survey_title;
    }

    public String getSurvey_questions() {
        return survey_questions;
    }
}

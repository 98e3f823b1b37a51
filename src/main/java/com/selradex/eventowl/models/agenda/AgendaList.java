/*
 * Plain data holder for one agenda session: Jackson binds each annotated private field from its
 * JSON key, and the public setters also let code assemble an instance by hand. Every value is
 * stored as received, with no parsing or checks. Serializable lets the whole object be passed on
 * by Java serialization, and the attendee entries are Serializable too. AgendaDetail extends it
 * with point and survey ids.
 */
package com.selradex.eventowl.models.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One agenda session as HomeActivity and AgendaFragment build it from the agenda JSON.
 */
public class AgendaList implements Serializable {

    /**
     * Primitive int: a missing id key leaves 0, so 0 cannot be told apart from an absent id.
     */
    @JsonProperty("id")
    private int id;
    /**
     * The Java name differs from the key user_id. Jackson links setUserId to this annotated field,
     * so the JSON key stays user_id.
     */
    @JsonProperty("user_id")
    private int userId;
    @JsonProperty("event_id")
    private int event_id;
    /**
     * Also a primitive int, so like the other int ids it defaults to 0 when its key is absent.
     */
    @JsonProperty("cme_certificate_id")
    private int cme_certificate_id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("sub_title")
    private String sub_title;
    /**
     * startDate and endDate come from start_date and end_date, which are keys separate from
     * st_date and et_date below; all four stay raw strings.
     */
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    @JsonProperty("description")
    private String description;
    @JsonProperty("org_name")
    private String org_name;
    @JsonProperty("org_img")
    private String org_img;
    @JsonProperty("sponsor_name")
    private String sponsor_name;
    @JsonProperty("sponsor_img")
    private String sponsor_img;
    /**
     * Stored as a String, not an int, so callers compare or parse it themselves.
     */
    @JsonProperty("speaker_id")
    private String speaker_id;
    @JsonProperty("track_id")
    private String track_id;
    @JsonProperty("location_name")
    private String location_name;
    @JsonProperty("header_img")
    private String header_img;
    @JsonProperty("register_link")
    private String register_link;
    @JsonProperty("register_text")
    private String register_text;
    /**
     * Credit and hour values are text here, so any arithmetic needs parsing first.
     */
    @JsonProperty("cme_credits")
    private String cme_credits;
    @JsonProperty("se_hours")
    private String se_hours;
    @JsonProperty("re_activate_status")
    private String re_activate_status;
    /**
     * order and status are strings too. Sorting by order as text compares character by character,
     * so 10 sorts before 9.
     */
    @JsonProperty("order")
    private String order;
    @JsonProperty("status")
    private String status;
    @JsonProperty("created")
    private String created;
    @JsonProperty("modified")
    private String modified;
    @JsonProperty("st_date")
    private String st_date;
    @JsonProperty("et_date")
    private String et_date;
    @JsonProperty("st_time")
    private String st_time;
    @JsonProperty("et_time")
    private String et_time;
    /**
     * Held as strings rather than booleans, so any test of my_agenda, is_enterCode or is_survey is
     * a string comparison.
     */
    @JsonProperty("my_agenda")
    private String my_agenda;
    @JsonProperty("is_enterCode")
    private String is_enterCode;
    @JsonProperty("is_survey")
    private String is_survey;
    /**
     * attendees_images and attendees_count are one string each; a count held as text needs parsing
     * before arithmetic.
     */
    @JsonProperty("attendees_images")
    private String attendees_images;
    @JsonProperty("attendees_count")
    private String attendees_count;
    @JsonProperty("point_title")
    private String point_title;
    @JsonProperty("point_description")
    private String point_description;
    @JsonProperty("survey_title")
    private String survey_title;
    @JsonProperty("survey_instruction")
    private String survey_instruction;
    /**
     * The survey questions arrive as a single string, not a list, and any splitting is left to the
     * caller.
     */
    @JsonProperty("survey_questions")
    private String survey_questions;
    /**
     * Null when the JSON omits userAgendaData. UserAgendaData is Serializable, which keeps the
     * session serializable when the list is too.
     */
    @JsonProperty("userAgendaData")
    private List<UserAgendaData> userAgendaData;

    /**
     * Returns 0 when no id was bound.
     */
    public int getId() { return id; }
    /**
     * The setters let code fill an instance without Jackson; each one just stores its argument.
     */
    public void setId(int id) { this.id = id; }
    /**
     * Writes the field that Jackson binds under user_id.
     */
    public void setUserId(int userId) { this.userId = userId; }
    public int getEvent_id() { return event_id; }
    public void setEvent_id(int event_id) { this.event_id = event_id; }
    public void setCme_certificate_id(int cme_certificate_id) { this.cme_certificate_id = cme_certificate_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setSub_title(String sub_title) { this.sub_title = sub_title; }
    /**
     * Returns start_date's text unchanged; no date parsing happens in this class.
     */
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public void setOrg_name(String org_name) { this.org_name = org_name; }
    public void setOrg_img(String org_img) { this.org_img = org_img; }
    public void setSponsor_name(String sponsor_name) { this.sponsor_name = sponsor_name; }
    public String getSponsor_img() { return sponsor_img; }
    public void setSponsor_img(String sponsor_img) { this.sponsor_img = sponsor_img; }
    public String getSpeaker_id() { return speaker_id; }
    public void setSpeaker_id(String speaker_id) { this.speaker_id = speaker_id; }
    public void setTrack_id(String track_id) { this.track_id = track_id; }
    public String getLocation_name() { return location_name; }
    public void setLocation_name(String location_name) { this.location_name = location_name; }
    public String getHeader_img() { return header_img; }
    public void setHeader_img(String header_img) { this.header_img = header_img; }
    public void setRegister_link(String register_link) { this.register_link = register_link; }
    public void setRegister_text(String register_text) { this.register_text = register_text; }
    public void setCme_credits(String cme_credits) { this.cme_credits = cme_credits; }
    public void setSe_hours(String se_hours) { this.se_hours = se_hours; }
    public void setRe_activate_status(String re_activate_status) { this.re_activate_status = re_activate_status; }
    public void setOrder(String order) { this.order = order; }
    public void setStatus(String status) { this.status = status; }
    public void setCreated(String created) { this.created = created; }
    public void setModified(String modified) { this.modified = modified; }
    /**
     * Returns the st_date value, which is distinct from getStartDate.
     */
    public String getSt_date() { return st_date; }
    public void setSt_date(String st_date) { this.st_date = st_date; }
    public void setEt_date(String et_date) { this.et_date = et_date; }
    public String getSt_time() { return st_time; }
    public void setSt_time(String st_time) { this.st_time = st_time; }
    public String getEt_time() { return et_time; }
    public void setEt_time(String et_time) { this.et_time = et_time; }
    /**
     * Returns the raw my_agenda string, or null if the key was absent.
     */
    public String getMy_agenda() { return my_agenda; }
    public void setMy_agenda(String my_agenda) { this.my_agenda = my_agenda; }
    public String getIs_enterCode() { return is_enterCode; }
    public void setIs_enterCode(String is_enterCode) { this.is_enterCode = is_enterCode; }
    public String getIs_survey() { return is_survey; }
    public void setIs_survey(String is_survey) { this.is_survey = is_survey; }
    public String getAttendees_images() { return attendees_images; }
    public void setAttendees_images(String attendees_images) { this.attendees_images = attendees_images; }
    public void setAttendees_count(String attendees_count) { this.attendees_count = attendees_count; }
    public String getPoint_title() { return point_title; }
    public void setPoint_title(String point_title) { this.point_title = point_title; }
    public String getPoint_description() { return point_description; }
    public void setPoint_description(String point_description) { this.point_description = point_description; }
    public String getSurvey_title() { return survey_title; }
    public void setSurvey_title(String survey_title) { this.survey_title = survey_title; }
    public void setSurvey_instruction(String survey_instruction) { this.survey_instruction = survey_instruction; }
    /**
     * Returns the whole question text as received.
     */
    public String getSurvey_questions() { return survey_questions; }
    public void setSurvey_questions(String survey_questions) { this.survey_questions = survey_questions; }
    /**
     * Returns the bound list itself, so changes made through it show in this session.
     */
    public List<UserAgendaData> getUserAgendaData() { return userAgendaData; }
    /**
     * Stores the given list reference directly, so later changes to that list are visible here.
     */
    public void setUserAgendaData(List<UserAgendaData> userAgendaData) { this.userAgendaData = userAgendaData; }}

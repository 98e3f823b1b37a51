/*
 * Declares the backend endpoints for Retrofit to implement. The @POST paths have no leading slash,
 * so each is resolved against the base URL given when the service is built. Most calls send @Field
 * values as form fields and return Observable<Response<T>>. That wrapper delivers non-2xx answers
 * as a Response instead of an error, so callers must check the status themselves. Some calls take
 * a caller-built body, return a plain Call, or return a raw ResponseBody. Ids go out as event_id
 * and parent_id in some calls and as eid and pid in others, so the keys must match each endpoint.
 */
package com.selradex.eventowl.network;

import com.selradex.eventowl.models.LoginContainer;
import com.google.gson.JsonObject;
import com.selradex.eventowl.models.Message;
import com.selradex.eventowl.models.RegisterContainer;
import com.selradex.eventowl.models.enroll_event.EnrollEventContainer;
import com.selradex.eventowl.models.event.EventContainer;
import com.selradex.eventowl.models.event.RegularEventContainer;
import com.selradex.eventowl.models.resource.ResouceResponseModal;
import com.selradex.eventowl.models.send_code_survey.SendCodeContainer;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface of the event backend. Every call is a form POST to the path of its name.
 */
public interface ApiService {

    // ---- login, register, events, codes

    @FormUrlEncoded
    @POST("login")
    Observable<Response<LoginContainer>> login(@Field("email") String email, @Field("password") String password,
                                               @Field("parent_id") String pid, @Field("device_token") String deviceToken);

    /**
     * Sends the caller-built RequestBody with its own content type instead of form fields; the
     * answer parses into RegisterContainer.
     */
    @POST("sign_up_new")
    Observable<Response<RegisterContainer>> sign_up_new(@Body RequestBody body);

    @POST("career_sign_up_newImage")
    Observable<Response<JsonObject>> career_sign_up_newImage(@Body MultipartBody body);

    /**
     * Needs only the email and pid, which is sent as parent_id; the answer is a Message.
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    Observable<Response<Message>> forgotPassword(@Field("email") String email, @Field("parent_id") String pid);

    /**
     * Both event lists take sid and pid. This one answers with EventContainer; getRegularEvents
     * answers with RegularEventContainer.
     */
    @FormUrlEncoded
    @POST("getEvents")
    Observable<Response<EventContainer>> getEvents(@Field("sid") String sid, @Field("parent_id") String pid);

    /**
     * Same fields as getEvents, but the answer parses into RegularEventContainer.
     */
    @FormUrlEncoded
    @POST("getRegularEvents")
    Observable<Response<RegularEventContainer>> getRegularEvents(@Field("sid") String sid, @Field("parent_id") String pid);

    /**
     * Same two fields again, answered by ResouceResponseModal.
     */
    @FormUrlEncoded
    @POST("getResources")
    Observable<Response<ResouceResponseModal>> getResources(@Field("sid") String sid, @Field("parent_id") String pid);

    /**
     * eid goes out as event_id here, while the later agenda and people calls send it as eid.
     */
    @FormUrlEncoded
    @POST("enrollEvent")
    Observable<Response<EnrollEventContainer>> enrollEvent(@Field("sid") String sid, @Field("event_id") String eid,
                                                           @Field("parent_id") String pid);

    /**
     * Sends the code together with point_id, type and agenda_id, and answers with
     * SendCodeContainer.
     */
    @FormUrlEncoded
    @POST("sendCode")
    Observable<Response<SendCodeContainer>> sendCode(@Field("sid") String sid, @Field("event_id") String eid, @Field("parent_id") String pid,
                                                     @Field("point_id") String pointId, @Field("code") String code,
                                                     @Field("type") String type, @Field("agenda_id") String agendaId);

    /**
     * Like sendCode with survey_id added. The parameters are positional, so callers must pass
     * surveyId before agendaId.
     */
    @FormUrlEncoded
    @POST("sendSurvey")
    Observable<Response<SendCodeContainer>> sendSurvey(@Field("sid") String sid, @Field("event_id") String eid, @Field("parent_id") String pid,
                                                       @Field("point_id") String pointId, @Field("code") String code, @Field("type") String type,
                                                       @Field("survey_id") String surveyId, @Field("agenda_id") String agendaId);

    /**
     * Same fields as sendCode without agenda_id; the answer is a Message rather than a
     * SendCodeContainer.
     */
    @FormUrlEncoded
    @POST("submitAnswer")
    Observable<Response<Message>> submitAnswer(@Field("sid") String sid, @Field("event_id") String eid, @Field("parent_id") String pid,
                                               @Field("point_id") String pointId, @Field("code") String code, @Field("type") String type);

    // ---- home, agenda, leaderboard, notes

    @FormUrlEncoded
    @POST("getNewAgendas")
    Observable<Response<okhttp3.ResponseBody>> getNewAgendas(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid);

    /**
     * getNewAgendas with track_id and filter_date added. Both return a raw ResponseBody, which the
     * caller must parse and then close or fully read to free the connection.
     */
    @FormUrlEncoded
    @POST("fgetNewAgendas")
    Observable<Response<okhttp3.ResponseBody>> fgetNewAgendas(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid,
                                                              @Field("track_id") String trackId, @Field("filter_date") String filterDate);

    /**
     * From here on, ids are sent as eid and pid; agenda_id selects the session.
     */
    @FormUrlEncoded
    @POST("getAgendaDetails")
    Observable<Response<com.selradex.eventowl.models.agenda.AgendaDetailContainer>> getAgendaDetails(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("agenda_id") String agendaId);

    /**
     * The id goes out under the key speaker_id; the answer reuses Speaker entries.
     */
    @FormUrlEncoded
    @POST("userSpekerList")
    Observable<Response<com.selradex.eventowl.models.useSpeakerList.UserSpeakerListContainer>> userSpekerList(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("speaker_id") String speakerId);

    /**
     * addAgenda and removeAgenda take the same four fields but parse into separate container
     * types.
     */
    @FormUrlEncoded
    @POST("addAgenda")
    Observable<Response<com.selradex.eventowl.models.add_removeAgenda.AddAgendaContainer>> addAgenda(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("agenda_id") String agendaId);

    /**
     * Same fields as addAgenda, answered by RemoveAgendaContainer.
     */
    @FormUrlEncoded
    @POST("removeAgenda")
    Observable<Response<com.selradex.eventowl.models.add_removeAgenda.RemoveAgendaContainer>> removeAgenda(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("agenda_id") String agendaId);

    /**
     * Takes only sid, eid and pid; the answer parses into LeaderBoardContainer.
     */
    @FormUrlEncoded
    @POST("leaderboard")
    Observable<Response<com.selradex.eventowl.models.LeaderBoardContainer>> leaderboard(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid);

    // ---- people, exhibitors, speakers, sponsors

    @FormUrlEncoded
    @POST("getExhibitors")
    Observable<Response<com.selradex.eventowl.models.people.exhibitor.ExhibitorContainer>> getExhibitors(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("page") String page,
            @Field("keyword") String keyword);

    /**
     * exhibitor_id selects one exhibitor, and data comes back as a single ExhibitorDetail.
     */
    @FormUrlEncoded
    @POST("getExhibitorDetails")
    Observable<Response<com.selradex.eventowl.models.people.exhibitor.ExhibitorDetailContainer>> getExhibitorDetails(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("exhibitor_id") String exhibitorId);

    /**
     * Same fields as getExhibitorDetails. FavouriteResponse's is_fav carries the resulting state
     * as a string that fits Exhibitor.setIs_fav.
     */
    @FormUrlEncoded
    @POST("add_faveroit")
    Observable<Response<com.selradex.eventowl.models.people.exhibitor.FavouriteResponse>> add_faveroit(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("exhibitor_id") String exhibitorId);

    /**
     * Unlike sendCode and sponsorsendCode, it has no point_id, and exhibitor_id goes last.
     */
    @FormUrlEncoded
    @POST("sendExhibitorCode")
    Observable<Response<SendCodeContainer>> sendExhibitorCode(@Field("sid") String sid, @Field("eid") String eid,
            @Field("pid") String pid, @Field("code") String code, @Field("type") String type, @Field("exhibitor_id") String exhibitorId);

    /**
     * Fetches the Note list for one exhibitor_id.
     */
    @FormUrlEncoded
    @POST("notes")
    Observable<Response<com.selradex.eventowl.models.notes.NoteResponse>> notes(@Field("sid") String sid, @Field("eid") String eid,
            @Field("pid") String pid, @Field("exhibitor_id") String exhibitorId);

    /**
     * Sends the note text with exhibitor_id. AddNoteResponse binds no fields, so only the HTTP
     * outcome in the Response can be used.
     */
    @FormUrlEncoded
    @POST("add_note")
    Observable<Response<com.selradex.eventowl.models.notes.AddNoteResponse>> add_note(@Field("sid") String sid, @Field("eid") String eid,
            @Field("pid") String pid, @Field("exhibitor_id") String exhibitorId, @Field("note") String note);

    /**
     * Takes no page or keyword, unlike getExhibitors and getSponsorsn.
     */
    @FormUrlEncoded
    @POST("getSpeakers")
    Observable<Response<com.selradex.eventowl.models.people.speaker.SpeakerContainer>> getSpeakers(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid);

    /**
     * speaker_id selects one speaker, and data comes back as a single SpeakerDetail.
     */
    @FormUrlEncoded
    @POST("getSpeakerDetails")
    Observable<Response<com.selradex.eventowl.models.people.speaker.SpeakerDetailContainer>> getSpeakerDetails(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("speaker_id") String speakerId);

    /**
     * Takes only sid, eid and pid; attendees come back under data with one imgPath.
     */
    @FormUrlEncoded
    @POST("getAttendees")
    Observable<Response<com.selradex.eventowl.models.people.attendee.AttendeeContainer>> getAttendees(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("getSponsorsn")
    Observable<Response<com.selradex.eventowl.models.sponsors.SponsorContainer>> getSponsorsn(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("page") String page,
            @Field("keyword") String keyword);

    /**
     * sponsor_id selects one sponsor, and data comes back as a single SponsorDetail.
     */
    @FormUrlEncoded
    @POST("getSponsorDetails")
    Observable<Response<com.selradex.eventowl.models.sponsors.SponsorDetailContainer>> getSponsorDetails(
            @Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("sponsor_id") String sponsorId);

    /**
     * Carries point_id like sendCode, plus sponsor_id, and answers with SendCodeContainer.
     */
    @FormUrlEncoded
    @POST("sponsorsendCode")
    Observable<Response<SendCodeContainer>> sponsorsendCode(@Field("sid") String sid, @Field("eid") String eid,
            @Field("pid") String pid, @Field("point_id") String pointId, @Field("code") String code, @Field("type") String type,
            @Field("sponsor_id") String sponsorId);

    // ---- feed, profile, messages, chat

    @FormUrlEncoded
    @POST("getFeedlist")
    Observable<Response<com.selradex.eventowl.models.feed.FeedContainer>> getFeedlist(@Field("sid") String sid,
            @Field("event_id") String eid, @Field("parent_id") String pid, @Field("page") String page);

    /**
     * Returns a plain Call, so the request runs only when the caller executes or enqueues it, and
     * the caller must parse the raw body.
     */
    @POST("AddFeed")
    retrofit2.Call<okhttp3.ResponseBody> AddFeed(@Body RequestBody body);

    /**
     * feed_id selects the post. This group goes back to sending event_id and parent_id keys.
     */
    @FormUrlEncoded
    @POST("getFeedComment")
    Observable<Response<com.selradex.eventowl.models.feed.FeedCommentContainer>> getFeedComment(@Field("sid") String sid,
            @Field("event_id") String eid, @Field("parent_id") String pid, @Field("feed_id") String fid);

    /**
     * Same fields as getFeedComment; the answer's status and likeCount match FeedList's setLiked
     * and setLikes.
     */
    @FormUrlEncoded
    @POST("getLikeFeed")
    Observable<Response<com.selradex.eventowl.models.feed.FeedLikesContainer>> getLikeFeed(@Field("sid") String sid,
            @Field("event_id") String eid, @Field("parent_id") String pid, @Field("feed_id") String fid);

    /**
     * user_id selects whose posts come back, along with adverts and path strings.
     */
    @FormUrlEncoded
    @POST("getUserFeedlist")
    Observable<Response<com.selradex.eventowl.models.feed.UserFeedContainer>> getUserFeedlist(@Field("sid") String sid,
            @Field("event_id") String eid, @Field("parent_id") String pid, @Field("user_id") String userId);

    /**
     * Takes a caller-built RequestBody like sign_up_new, but returns an Observable.
     */
    @POST("updateprofile")
    Observable<Response<com.selradex.eventowl.models.editprofile.EditProfileContainer>> updateprofile(@Body RequestBody body);

    /**
     * Takes only sid and the event and parent ids; sessions come back as MyAgendaList entries.
     */
    @FormUrlEncoded
    @POST("getMyAgenda")
    Observable<Response<com.selradex.eventowl.models.myagenda.MyAgendaContainer>> getMyAgenda(@Field("sid") String sid,
            @Field("event_id") String eid, @Field("parent_id") String pid);

    /**
     * Takes a caller-built body and returns a plain Call, so any paging or filter values must be
     * put into that body.
     */
    @POST("loaduser")
    retrofit2.Call<com.selradex.eventowl.models.message.MessageUsersContainer> loaduser(@Body RequestBody body);

    /**
     * Same shape as loaduser, answered by MessageExhibitorsContainer.
     */
    @POST("loadExhibitors")
    retrofit2.Call<com.selradex.eventowl.models.message.MessageExhibitorsContainer> loadExhibitors(@Body RequestBody body);

    /**
     * Uses the event_id and parent_id keys like getMyAgenda, and answers with AgendaContainer.
     */
    @FormUrlEncoded
    @POST("getAgendas")
    Observable<Response<com.selradex.eventowl.models.agenda.AgendaContainer>> getAgendas(@Field("sid") String sid,
            @Field("event_id") String eid, @Field("parent_id") String pid);
}

/*
 * Shows the event agenda in a list and lets the user narrow it by track and by day through a
 * full-screen filter dialog. The host activity pushes data in through the AgendaFragmentListener
 * methods: loadAgenda fills the list, loadTracks stores the tracks and shows or hides the filter
 * button, and noData shows the empty view. The dialog is built from whatever mtracks and mList
 * those calls last delivered. Its selection lives in fragment fields (track_id, strDate,
 * status_track, status_day, pos, daypos), so it survives between dialog openings. Apply or clear
 * sends that selection to dofilterAgenda, which fetches on a background thread, parses the reply
 * by hand on the main thread and swaps the list adapter.
 */
package com.selradex.eventowl.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.adapters.AgendaAdapter;
import com.selradex.eventowl.adapters.AgendaAdapterN;
import com.selradex.eventowl.adapters.DayListAdapter;
import com.selradex.eventowl.adapters.TrackAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.interfaces.AgendaFragmentListener;
import com.selradex.eventowl.interfaces.DayItemClickListener;
import com.selradex.eventowl.interfaces.FeedFragmentListener;
import com.selradex.eventowl.interfaces.TrackItemClickListener;
import com.selradex.eventowl.models.agenda.AgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.models.agenda.Tracks;
import com.selradex.eventowl.models.agenda.UserAgendaData;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.views.NonScrollListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements AgendaFragmentListener so the hosting activity can deliver agenda, track and
 * empty-state updates straight to this fragment.
 */
public class AgendaFragment extends Fragment implements AgendaFragmentListener {

    private static final String TAG = AgendaFragment.class.getSimpleName();

    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.tv_agenda)
    TextView tv_agenda;

    @BindView(R.id.filterimage)
    ImageView filterimage;

    @BindView(R.id.recyclerViewnew)
    ListView recyclerViewnew;

    public int comandate = 0;

    @BindView(R.id.nodatafound)
    View nodatafound;

    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout mPullToRefresh;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    private AgendaAdapter mAdapter;
    private AgendaAdapterN mAdaptern;

    /**
     * mList is the agenda last given to loadAgenda and is the day source for the filter dialog;
     * mListnew holds only the latest filtered result and is shown but never fed back into the
     * dialog.
     */
    private ArrayList<AgendaList> mList;
    private ArrayList<AgendaList> mListnew;

    private FeedFragmentListener feedFragmentListener;
    private AgendaFragmentListener agendaFragmentListener;
    private ApiService mApiService;
    private KProgressHUD mProgressDialog;
    private Context mContext;
    private View view;
    /**
     * These dialog views are kept in fields rather than locals so that setdataAdapter, called from
     * a click handler, can rebind the same lists and toggle the same indicator.
     */
    NonScrollListView trackList;
    ListView daylist;
    ImageView cAgendaview;
    DayListAdapter dayadp;
    TrackAdapter adp;
    TextView nodata;
    /**
     * mtracks comes from loadTracks and drives the track list in the dialog; mtracksnew is rebuilt
     * from each filter response.
     */
    private ArrayList<Tracks> mtracks, mtracksnew;
    /**
     * Filter state shared by every dialog listener: the status flags say whether a track or a day
     * is checked, and pos and daypos are the last clicked rows. All four are handed to new
     * adapters, so reopening the dialog restores the previous checks.
     */
    boolean status_track = false, status_day = false;
    int pos = 0;
    int daypos = 0;
    /**
     * A track_id of 0 means no track filter, and an empty strDate means no date filter;
     * dofilterAgenda relies on both conventions.
     */
    int track_id;
    String strDate = "";
    String posTrack = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here, so mContext is the hosting activity for every later use:
        // preferences, Glide, the HUD, dialogs and adapters.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root leaves the view unattached and gives its root no layout
        // params from the container.
        view = inflater.inflate(R.layout.fragment_agenda, null);
        // Binding must happen before any @BindView field is touched, including mPullToRefresh and
        // img_avatar just below.
        ButterKnife.bind(this, view);
        mApiService = WebManager.getApiServiceInstance();
        // The HUD is created once per view and reused; it is shown and dismissed only around the
        // filter request in dofilterAgenda.
        mProgressDialog = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // A stored, non-empty profile image name is appended to the stored image path to form the
        // URL, with the bundled avatar as placeholder; otherwise only the bundled avatar is drawn.
        if (AppPreferenceUtils.getProfileImage(mContext) != null && !AppPreferenceUtils.getProfileImage(mContext).equals("")) {
            Glide.with(mContext).load(AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext))
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(img_avatar);
        } else {
            Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(img_avatar);
        }
        // The refresh gesture only asks HomeActivity to reload; the cast throws ClassCastException
        // under any other host. The spinner is stopped only in loadAgenda and loadTracks, so it
        // keeps turning until the host calls one of them.
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((HomeActivity) getActivity()).refreshdata();
            }
        });
        return view;
    }

    @OnClick(R.id.img_avatar)
    public void profile() {
        Intent intent = new Intent(mContext, ProfileActivity.class);
        startActivity(intent);
    }


    /**
     * Passes the current fields, so the dialog shows the tracks and days from the most recent
     * loadTracks and loadAgenda calls.
     */
    @OnClick(R.id.filterimage)
    public void openPopup() {
        dialogPopup(mtracks, mList);
    }

    /**
     * Builds a fresh dialog on each opening, but the selection it edits lives in fragment fields,
     * so closing without applying keeps any toggled choice for the next apply or opening.
     */
    private void dialogPopup(final ArrayList<Tracks> mtracks, final ArrayList<AgendaList> agendalist) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_screen);
        RelativeLayout firstlayout;
        TextView clear, apply;
        ImageView close;
        firstlayout = dialog.findViewById(R.id.firstlayout);
        close = dialog.findViewById(R.id.close);
        trackList = dialog.findViewById(R.id.trackList);
        daylist = dialog.findViewById(R.id.daylist);
        cAgendaview = dialog.findViewById(R.id.cAgendaview);
        clear = dialog.findViewById(R.id.clear);
        apply = dialog.findViewById(R.id.apply);
        ArrayList<String> list = AppUtils.getTrackList(mtracks);
        ArrayAdapter tracks = new ArrayAdapter(mContext, android.R.layout.simple_selectable_list_item, list);
        // The adapters receive the saved flags and rows. For example, after checking the track in
        // row 2 and applying, pos is 2 and status_track is true, so reopening builds
        // TrackAdapter(…, true, 2).
        adp = new TrackAdapter(mContext, mtracks, status_track, pos);
        dayadp = new DayListAdapter(mContext, agendalist, status_day, daypos);
        trackList.setAdapter(adp);
        daylist.setAdapter(dayadp);
        // cAgendaview is visible only when neither adapter reports a selection; every listener
        // below keeps that same rule.
        if (adp.selectedAdapterstatus()) {
            cAgendaview.setVisibility(View.INVISIBLE);
        } else if (dayadp.selectedDaystatus()) {
            cAgendaview.setVisibility(View.INVISIBLE);
        } else {
            cAgendaview.setVisibility(View.VISIBLE);
        }
        // Tapping this row while a filter is selected clears all selection fields and rebinds
        // fresh adapters, which drops the checks on screen. pos and daypos keep their values, but
        // the false flags mean no row is restored. No request is sent until apply or clear.
        firstlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cAgendaview.getVisibility() == View.INVISIBLE) {
                    cAgendaview.setVisibility(View.VISIBLE);
                    strDate = "";
                    track_id = 0;
                    status_day = false;
                    status_track = false;

                    setdataAdapter(mtracks, agendalist);
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Updates the shared selection as the user checks or unchecks a track. Unchecking resets
        // track_id to 0, and the indicator returns only if no day is checked either. For example,
        // with a day checked, checking and then unchecking a track leaves the indicator hidden.
        adp.setClickListener(new TrackItemClickListener() {
            @Override
            public void onClick(boolean isChecked, int position) {
                status_track = isChecked;
                pos = position;
                if (isChecked) {
                    track_id = mtracks.get(position).getId();
                    cAgendaview.setVisibility(View.INVISIBLE);
                } else if (!isChecked) {
                    track_id = 0;
                    if (!status_track && !status_day) {
                        cAgendaview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The clicked row indexes agendalist directly, so the day list's positions must match
        // agendalist's order; a checked row's st_date becomes the date filter.
        dayadp.setClickListener(new DayItemClickListener() {
            @Override
            public void onClick(boolean isChecked, int position) {
                status_day = isChecked;
                daypos = position;
                if (isChecked) {
                    strDate = agendalist.get(position).getSt_date();
                    cAgendaview.setVisibility(View.INVISIBLE);
                } else if (!isChecked) {
                    strDate = "";
                    if (!status_track && !status_day) {
                        cAgendaview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Clearing resets the selection before the request, so dofilterAgenda receives track_id 0
        // and an empty date, which it sends as two empty filter values.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                strDate = "";
                track_id = 0;
                status_day = false;
                status_track = false;
                dofilterAgenda(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), track_id, strDate);
            }
        });
        // Sends whatever track_id and strDate the listeners last set; the dialog is dismissed
        // before the request starts.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dofilterAgenda(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), track_id, strDate);
            }
        });
        dialog.show();
    }


    /**
     * Converts track_id 0 into an empty string, so no track value is sent; any other id is sent as
     * text, for example 7 becomes "7".
     */
    private void dofilterAgenda(String sid, String eid, String pid, int track_id, String filter_date) {
        Log.e("filter", sid + " " + eid + " " + pid + " " + track_id + " " + filter_date);
        String tr_id;
        if (track_id == 0) {
            tr_id = "";
        } else {
            tr_id = String.valueOf(track_id);
        }
        // The request runs on a new thread and is observed on the main thread, so the callbacks
        // below may touch views and the HUD.
        Observable<Response<ResponseBody>> filteredAgenda = mApiService.fgetNewAgendas(sid, eid, pid, tr_id, filter_date);
        showProgressDialog();
        filteredAgenda.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request only hides the HUD and logs; the list keeps whatever
                    // adapter it already had.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.e("response onError", e.toString() + " ");
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        dismissProgressDialog();
                        // Fresh lists on every response, so the new adapter never shares a list
                        // with earlier results.
                        mListnew = new ArrayList<AgendaList>();
                        mtracksnew = new ArrayList<Tracks>();

                        if (mListnew.size() > 0)
                            mListnew.clear();
                        Log.e("ResponseBody", " " + response.code());
                        if (response != null) {
                            Log.e("ResponseBody if", " " + response.code());

                            if (response.code() == 200) {
                                // The body is read into a string once because it is parsed twice:
                                // Gson reads the container for the image paths and tracks, and
                                // org.json walks the agenda entries below.
                                String response_body = AppUtils.convertStreamToString(response.body().byteStream());
                                Gson gson = new Gson();
                                AgendaContainer agendaContainer = gson.fromJson(response_body, AgendaContainer.class);
                                // These image paths are global static values, so each successful
                                // filter response updates them for every screen that reads
                                // AppConstants.
                                AppConstants.IMAGE_PATH = agendaContainer.getImgPath();
                                AppConstants.Attendees_IMAGE_PATH = agendaContainer.getAttendeeImgPath();
                                Log.e("agendaContainer", agendaContainer.getReplyMsg() + " ");
                                mtracksnew.clear();
                                mtracksnew.addAll(agendaContainer.getTracks());

                                // "data" is an object whose keys each hold an array of agenda
                                // entries; entries from all keys are flattened into one list in
                                // the order the key iterator yields them.
                                try {
                                    JSONObject jsonObject = new JSONObject(response_body);
                                    JSONObject details = jsonObject.getJSONObject("data");
                                    details.keys();
                                    Iterator<String> iter = details.keys();
                                    while (iter.hasNext()) {
                                        Log.e("agendaContainer key", " has next");
                                        String key = iter.next();
                                        JSONArray jsonArray = details.getJSONArray(key);
                                        Gson newgson = new Gson();
                                        Log.e("agendaList", jsonArray.toString());
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject agendaJson = jsonArray.getJSONObject(i);
                                            AgendaList agendaList = new AgendaList();
                                            agendaList.setId(agendaJson.getInt("id"));
                                            agendaList.setUserId(agendaJson.getInt("user_id"));
                                            agendaList.setEvent_id(agendaJson.getInt("event_id"));
                                            // cme_certificate_id may arrive as a JSON number or as
                                            // text. Text is trimmed, an empty value becomes 0 and
                                            // anything else is parsed, so " 12 " gives 12.
                                            // Non-numeric text throws, and the catch below handles
                                            // it.
                                            if (agendaJson.get("cme_certificate_id") instanceof Integer) {
                                                agendaList.setCme_certificate_id(agendaJson.getInt("cme_certificate_id"));
                                            } else {
                                                String cer = agendaJson.getString("cme_certificate_id").trim();
                                                agendaList.setCme_certificate_id(!(cer.equals("")) ? Integer.parseInt(cer) : (0));
                                            }
                                            // getString and getJSONArray throw JSONException when
                                            // a key is absent, so one incomplete entry aborts the
                                            // whole parse and lands in the catch below.
                                            agendaList.setName(agendaJson.getString("name"));
                                            agendaList.setSub_title(agendaJson.getString("sub_title"));
                                            agendaList.setStartDate(agendaJson.getString("start_date"));
                                            agendaList.setEndDate(agendaJson.getString("end_date"));
                                            agendaList.setDescription(agendaJson.getString("description"));
                                            agendaList.setOrg_name(agendaJson.getString("org_name"));
                                            agendaList.setOrg_img(agendaJson.getString("org_img"));
                                            agendaList.setSponsor_name(agendaJson.getString("sponsor_name"));
                                            agendaList.setSponsor_img(agendaJson.getString("sponsor_img"));
                                            agendaList.setSpeaker_id(agendaJson.getString("speaker_id"));
                                            agendaList.setTrack_id(agendaJson.getString("track_id"));
                                            agendaList.setLocation_name(agendaJson.getString("location_name"));
                                            agendaList.setHeader_img(agendaJson.getString("header_img"));
                                            agendaList.setRegister_link(agendaJson.getString("register_link"));
                                            agendaList.setRegister_text(agendaJson.getString("register_text"));
                                            agendaList.setCme_credits(agendaJson.getString("cme_credits"));
                                            agendaList.setSe_hours(agendaJson.getString("se_hours"));
                                            agendaList.setRe_activate_status(agendaJson.getString("re_activate_status"));
                                            agendaList.setOrder(agendaJson.getString("order"));
                                            agendaList.setStatus(agendaJson.getString("status"));
                                            agendaList.setCreated(agendaJson.getString("created"));
                                            agendaList.setModified(agendaJson.getString("modified"));
                                            agendaList.setSt_date(agendaJson.getString("st_date"));
                                            agendaList.setEt_date(agendaJson.getString("et_date"));
                                            agendaList.setSt_time(agendaJson.getString("st_time"));
                                            agendaList.setEt_time(agendaJson.getString("et_time"));
                                            agendaList.setMy_agenda(agendaJson.getString("my_agenda"));
                                            agendaList.setIs_enterCode(agendaJson.getString("is_enterCode"));
                                            agendaList.setIs_survey(agendaJson.getString("is_survey"));
                                            agendaList.setAttendees_images(agendaJson.getString("attendees_images"));
                                            agendaList.setAttendees_count(agendaJson.getString("attendees_count"));
                                            agendaList.setPoint_title(agendaJson.getString("point_title"));
                                            agendaList.setPoint_description(agendaJson.getString("point_description"));
                                            agendaList.setSurvey_title(agendaJson.getString("survey_title"));
                                            agendaList.setSurvey_instruction(agendaJson.getString("survey_instruction"));
                                            agendaList.setSurvey_questions(agendaJson.getString("survey_questions"));
                                            // The nested array is turned back into text and parsed
                                            // by Gson; the TypeToken supplies the
                                            // List<UserAgendaData> type, which erasure would
                                            // otherwise lose.
                                            agendaList.setUserAgendaData(newgson.fromJson(agendaJson.getJSONArray("userAgendaData").toString(),
                                                    new TypeToken<List<UserAgendaData>>() {}.getType()));
                                            mListnew.add(agendaList);
                                            Log.e("agendaList", agendaList.getId() + " ");
                                        }
                                    }
                                    Log.e("agendaContainer mList", mListnew.size() + " ");
                                    // A new adapter replaces the current one. ALWAYS_SCROLL makes
                                    // the list jump to its last row whenever its data changes.
                                    mAdaptern = new AgendaAdapterN( mListnew,mContext);
                                    mAdaptern.notifyDataSetChanged();
                                    recyclerViewnew.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                    recyclerViewnew.setAdapter(mAdaptern);

                                } catch (Exception t) {
                                    Log.e("agendaContainer", t.toString());
                                    nodatafound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Unsuccessful responses carry their content in errorBody(), not body()
                                ResponseBody errorBody = response.isSuccessful() ? response.body() : response.errorBody();
                                if (errorBody != null) {
                                    Log.e("ResponseBody else ", AppUtils.convertStreamToString(errorBody.byteStream()));
                                }
                                // ErrorFactory turns the HTTP status code into an Error whose
                                // message is shown as a toast.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage());

                            }
                        } else {
                            Log.e("response", "respine null");
                        }
                    }
                });
    }


    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Rebinds both dialog lists with the current selection state and attaches the same listener
     * logic as dialogPopup. The adp and dayadp locals here shadow the fields, so the fields still
     * refer to the adapters dialogPopup created.
     */
    private void setdataAdapter(final ArrayList<Tracks> mtracks, final ArrayList<AgendaList> agendalist) {
        TrackAdapter adp = new TrackAdapter(mContext, mtracks, status_track, pos);
        DayListAdapter dayadp = new DayListAdapter(mContext, agendalist, status_day, daypos);
        trackList.setAdapter(adp);
        daylist.setAdapter(dayadp);
        adp.setClickListener(new TrackItemClickListener() {
            @Override
            public void onClick(boolean isChecked, int position) {
                status_track = isChecked;
                pos = position;
                if (isChecked) {
                    // Apart from logging, this listener and the day listener below keep the same
                    // rules as in dialogPopup: unchecking zeroes the filter value, and the
                    // indicator returns only when neither list has a check.
                    Log.e("trackposition_new", position + " " + mtracks.get(position).getName());
                    track_id = mtracks.get(position).getId();
                    cAgendaview.setVisibility(View.INVISIBLE);
                } else if (!isChecked) {
                    Log.e("trackposition_new", "" +position);
                    track_id = 0;
                    if (!status_track && !status_day) {
                        cAgendaview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        dayadp.setClickListener(new DayItemClickListener() {
            @Override
            public void onClick(boolean isChecked, int position) {
                status_day = isChecked;
                daypos = position;
                if (isChecked) {
                    Log.e("dayposition_new", position + " " + agendalist.get(position).getSt_date());
                    strDate = agendalist.get(position).getSt_date();
                    cAgendaview.setVisibility(View.INVISIBLE);
                } else if (!isChecked) {
                    Log.e("dayposition_new", "" +position);
                    strDate = "";
                    if (!status_track && !status_day) {
                        cAgendaview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Stores the list as mList, which becomes the day source for the next filter dialog, and shows
     * it through an AgendaAdapterN. This replaces any result a filter request had put in the list.
     */
    @Override
    public void loadAgenda(ArrayList<AgendaList> agendas) {
        if (agendas.size() < 0) {
            nodatafound.setVisibility(View.VISIBLE);
        } else {
            nodatafound.setVisibility(View.GONE);
            // Ends a pull-to-refresh that HomeActivity.refreshdata answered with new agenda data.
            if (mPullToRefresh.isRefreshing()) {
                mPullToRefresh.setRefreshing(false);
            }

            mList = agendas;

            if (mAdapter == null) {
                mAdaptern = new AgendaAdapterN( mList,mContext);
            }
            mAdaptern.notifyDataSetChanged();
            recyclerViewnew.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            recyclerViewnew.setAdapter(mAdaptern);
        }

    }


    /**
     * Stores the tracks for the filter dialog and also ends any pull-to-refresh in progress.
     */
    @Override
    public void loadTracks(ArrayList<Tracks> tracks) {
        Log.e("track", tracks.size() + "");
        if (mPullToRefresh.isRefreshing()) {
            mPullToRefresh.setRefreshing(false);
        }
        mtracks = tracks;
        // INVISIBLE rather than GONE hides the filter button when there are no tracks while
        // keeping its space in the toolbar layout.
        if (mtracks.size() <= 0) {
            filterimage.setVisibility(View.INVISIBLE);
        } else {
            filterimage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only reveals the empty-state view; it neither clears the list nor stops a running refresh.
     */
    @Override
    public void noData() {
        nodatafound.setVisibility(View.VISIBLE);
    }


    /**
     * Groups agendas under the first ten characters of each start date. substring throws if a
     * start date is shorter than ten characters.
     */
    private void groupDataIntoHashMap(ArrayList<AgendaList> agendas) {
        // LinkedHashMap keeps the groups in the order their keys first appear, and each
        // LinkedHashSet keeps its entries in arrival order while dropping any entry equal to one
        // already in the set.
        LinkedHashMap<String, Set<AgendaList>> groupedHashMap = new LinkedHashMap<>();

        for (AgendaList agendaList : agendas) {
            String hashMapKey = agendaList.getStartDate().substring(0, 10);
            if (groupedHashMap.containsKey(hashMapKey)) {
                // The key is already in the HashMap; add the pojo object
                // against the existing key.
                groupedHashMap.get(hashMapKey).add(agendaList);
            } else {
                // The key is not there in the HashMap; create a new key-value pair
                Set<AgendaList> list = new LinkedHashSet<>();
                list.add(agendaList);
                groupedHashMap.put(hashMapKey, list);
            }
        }
        Log.e("aaaaa", String.valueOf(groupedHashMap.get("2018-02-09")) + " " + groupedHashMap.size());
        // Hands the finished grouping to generateListFromMap.
        generateListFromMap(groupedHashMap);
    }

    private void generateListFromMap(LinkedHashMap<String, Set<AgendaList>> groupedHashMap) {
    }
}

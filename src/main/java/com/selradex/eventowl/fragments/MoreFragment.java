/*
 * Builds a "More" menu screen: it inflates fragment_more, binds its rows through ButterKnife,
 * applies one shared typeface to each label, and starts a different activity for each tapped row.
 * The context and typeface are captured in onCreate, and onCreateView relies on them, so onCreate
 * must already have run. The map and survey rows pick their web links by comparing the stored
 * program id. Logout and event selection first change stored preferences, then start a fresh task
 * so that earlier screens are gone.
 */
package com.selradex.eventowl.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.EventListActivity;
import com.selradex.eventowl.activities.LoginActivity;
import com.selradex.eventowl.activities.MessageActivity;
import com.selradex.eventowl.activities.PeopleActivity;
import com.selradex.eventowl.activities.SponsorsActivity;
import com.selradex.eventowl.activities.WebViewActivity;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppPreferenceUtils;

public class MoreFragment extends Fragment {

    private static final String TAG = MoreFragment.class.getSimpleName();
    /**
     * The host activity, taken in onCreate; every intent and preference call here uses it.
     */
    private Context mContext;

    @BindView(R.id.ll_people)
    LinearLayout layoutPeople;
    @BindView(R.id.ll_messages)
    LinearLayout layoutMessages;
    @BindView(R.id.ll_map)
    LinearLayout layoutMap;
    @BindView(R.id.ll_sponsors)
    LinearLayout layoutSponsors;
    @BindView(R.id.ll_logout)
    LinearLayout layoutLogout;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_messages)
    TextView tvMessages;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tv_sponsors)
    TextView tvSponsors;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_alert)
    LinearLayout layoutAlert;
    @BindView(R.id.tv_alert)
    TextView tvtAlert;
    @BindView(R.id.ll_selectevent)
    LinearLayout ll_selectevent;
    @BindView(R.id.tv_selectevent)
    TextView tvSelectevent;
    @BindView(R.id.ll_survey)
    LinearLayout ll_survey;
    @BindView(R.id.tv_survey)
    TextView tv_survey;
    private Typeface mTypeFace;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Loaded once per fragment instance and shared by all eight labels set in onCreateView.
        mTypeFace = OwlTypeFaces.getMontserratSemiBold(mContext);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so any layout_* attributes on the layout's root element are
        // ignored.
        View view = inflater.inflate(R.layout.fragment_more, null);
        // Must come before any bound field is touched below; the returned Unbinder is not kept, so
        // these bindings are never released here.
        ButterKnife.bind(this, view);
        // Hidden every time the view is built, whatever the program id, and a view that is GONE
        // receives no taps.
        ll_survey.setVisibility(View.GONE);
        tvtAlert.setTypeface(mTypeFace);
        tvPeople.setTypeface(mTypeFace);
        tvMessages.setTypeface(mTypeFace);
        tvMap.setTypeface(mTypeFace);
        tvSponsors.setTypeface(mTypeFace);
        tv_survey.setTypeface(mTypeFace);
        tvSelectevent.setTypeface(mTypeFace);
        tvLogout.setTypeface(mTypeFace);

        return view;
    }


    @OnClick(R.id.ll_people)
    public void goToPeopleActivity() {
        Intent intent = new Intent(mContext, PeopleActivity.class);
        // With CLEAR_TOP, if a PeopleActivity is already in the task, the activities above it are
        // closed and that activity is reused instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.ll_map)
    public void goWebView() {

     Intent intent = new Intent(mContext, WebViewActivity.class);
     // The "Map" extra tells WebViewActivity what kind of page is asked for; the link travels
     // separately as "map_link".
     intent.putExtra("Map", "Map");
    // The map image depends on the selected program id
    if (AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("3092")) {
        intent.putExtra("map_link", "http://events-host.example/uploads/maps/venue_map.JPG");
    } else if (AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("23191")) {
        intent.putExtra("map_link", "http://map-host.example/floor-plan-001.jpg");
    }
        // If the program id matches neither value, no "map_link" extra is added and
        // WebViewActivity receives only the "Map" marker.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     startActivity(intent);
    }

    @OnClick(R.id.ll_survey)
     public void goSurveyWebView() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("ll_survey", "ll_survey");
        // Only program 3092 gets a survey link; for any other id just the "ll_survey" marker is
        // sent.
        if (AppPreferenceUtils.getPId(mContext).equalsIgnoreCase("3092")) {
            intent.putExtra("ll_survey_link", "https://survey-host.example/venue/surveys");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
     }


    @OnClick(R.id.ll_sponsors)
    public void goToSponsorsActivity() {
        Intent intent = new Intent(mContext, SponsorsActivity.class);
        // Started with no flags, so Back returns to this screen.
        startActivity(intent);
    }

    @OnClick(R.id.ll_logout)
    public void logout() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        // CLEAR_TASK together with NEW_TASK empties the current task before LoginActivity starts,
        // so Back cannot reach the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The logged-in flag is written before the activity starts, so LoginActivity already sees
        // the user as logged out.
        AppPreferenceUtils.setUserLoggedIn(mContext, false);
        startActivity(intent);
    }

    @OnClick(R.id.ll_messages)
    public void messagesScreen() {
        Intent intent = new Intent(mContext, MessageActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.ll_selectevent)
    public void select_event() {
        // The stored event id is blanked before the task reset, so the event list opens with no
        // event selected.
        AppPreferenceUtils.setEId(mContext, "");

        Intent intent = new Intent(mContext, EventListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }




}

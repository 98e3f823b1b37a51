/*
 * Shows one event's details from a RegularEvent passed in the launching intent under
 * "regular_Event". onCreate reads that object and setData fills the texts, the formatted times and
 * two Glide images. A missing location shows "NA", and a missing sponsor image hides the sponsor
 * block. The back arrow finishes the screen.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.models.event.RegularEvent;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppUtils;

public class RegularEventActivity extends AppCompatActivity {
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.minus)
    ImageView minus;
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.scroll1)
    ScrollView scroll1;
    @BindView(R.id.sponcerImage)
    ImageView sponcerImage;
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.sponcerLayout)
    LinearLayout sponcerLayout;
    @BindView(R.id.tv_speakers)
    TextView tv_speakers;
    @BindView(R.id.tv_sponcers)
    TextView tv_sponcers;
    @BindView(R.id.speakerLayout)
    LinearLayout speakerLayout;
    @BindView(R.id.speakerMain)
    LinearLayout speakerMain;
    @BindView(R.id.linearimagelayout)
    LinearLayout linearimagelayout;
    @BindView(R.id.code_surveyLayout)
    LinearLayout code_surveyLayout;
    private Typeface monostRegular,monostSemiBold;
    private Context mContext;
    RegularEvent regularEvent;

    /**
     * Override function to handle the mothod on Create event
     *
     * @param savedInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_event);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        ButterKnife.bind(this);
        Intent i = getIntent();
        // The intent must carry extras with a Serializable RegularEvent under this key. setData
        // runs after this line because every field it fills reads regularEvent.
        regularEvent = (RegularEvent) i.getExtras().getSerializable("regular_Event");
        setData();

    }

    /**
     * Set Data On Screen
     */
    private void setData() {
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        tv_duration.setTypeface(monostRegular);
        tv_speakers.setTypeface(monostRegular);
        tv_sponcers.setTypeface(monostRegular);
        tv_location.setTypeface(monostRegular);
        tv_count.setTypeface(monostRegular);
        description.setTypeface(monostRegular);
        tv_address.setTypeface(monostSemiBold);
        // The URL is AppConstants.Regular_Event_Image_Path followed by the event's image name. The
        // dp drawable shows until the image loads or if loading fails.
        Glide.with(mContext)
                .load(AppConstants.Regular_Event_Image_Path + regularEvent.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(headerImage);
        tv_address.setText(regularEvent.getName());
        description.setText(regularEvent.getDescription());
        // The same start date is formatted with two different AppUtils modes. tv_time joins the
        // start and end values with a hyphen.
        tv_date.setText(AppUtils.parseTime(regularEvent.getStartDate(), "detail"));
        tv_time.setText(AppUtils.parseTime(regularEvent.getStartDate(), "details") + "-" + AppUtils.parseTime(regularEvent.getEndDate(), "details"));
        // Null, an empty string and the literal text "null" all count as missing. Example: a
        // location of "null" displays "NA".
        if(regularEvent.getLocation() != null && !(regularEvent.getLocation().equals("")) && !(regularEvent.getLocation().equals("null"))){
            tv_location.setText(regularEvent.getLocation());
        }else {
            tv_location.setText("NA");
        }

        // The sponsor image uses the same three-way missing test. A real name shows the block and
        // loads the image from the event image path.
        if(regularEvent.getSponsor_img() != null && !(regularEvent.getSponsor_img().equals("")) && !(regularEvent.getSponsor_img().equals("null"))){
            sponcerLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(AppConstants.Regular_Event_Image_Path + regularEvent.getSponsor_img())
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(sponcerImage);
        }else{
            // With no sponsor image, the dp drawable is loaded as a half-size thumbnail, and the
            // whole sponsor block is hidden.
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .thumbnail(0.5f)
                    .into(sponcerImage);
            sponcerLayout.setVisibility(View.GONE);
        }
    }

    /*
    * Finish the activity after back button Pressed
     */
    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }


}

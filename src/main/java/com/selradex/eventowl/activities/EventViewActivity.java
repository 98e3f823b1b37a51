/*
 * Shows the details of one event taken from the launching Intent. The Intent carries a Bundle
 * under AppConstants.EXTRA_INFO, which holds a serialized EnrollEventContainer under
 * AppConstants.Event_Detail. loadData fills the text fields and sponsor image from the container's
 * event, and sets up the enter button from the container's is_enable flag. Tapping the enabled
 * button opens HomeActivity, and the arrow goes back.
 */
package com.selradex.eventowl.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selradex.eventowl.R;
import com.selradex.eventowl.models.enroll_event.EnrollEventContainer;
import com.selradex.eventowl.models.event.Event;
import com.selradex.eventowl.utils.AppConstants;

public class EventViewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = EventViewActivity.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.event_title)
    TextView event_title;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.sponsor)
    TextView sponsor;
    @BindView(R.id.enter_event)
    Button  enter_event;

    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    @BindView(R.id.event_img)
    ImageView event_img;

    /**
     * These three fields are filled only by loadData from the launching Intent.
     */
    EnrollEventContainer enrollEventContainer;
    Bundle bundle;
    Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_view);
        setContentView(R.layout.activity_event_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        ButterKnife.bind(this);

        img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
        // loadData runs after bind, which has already attached the enter_event click listener and
        // made the button clickable. The setClickable(false) applied for a disabled event
        // therefore comes later and stays in effect.
        loadData();


    }

    private void loadData() {

        tv_header.setText("");

        Intent intent;
        if(getIntent()!=null){
            intent=this.getIntent();
            bundle = intent.getBundleExtra(AppConstants.EXTRA_INFO);
            if(bundle!=null){
                enrollEventContainer=(EnrollEventContainer)bundle.getSerializable(AppConstants.Event_Detail);
                event=enrollEventContainer.getEvent();
                // Only an is_enable value of exactly 1 gives the blue, clickable "Enter Event"
                // button. Any other value gives the grey, non-clickable "Not Register" button.
                if(enrollEventContainer.getIs_enable()==1){

                    enter_event.setText("Enter Event");
                    enter_event.setClickable(true);
                    enter_event.setBackground(getResources().getDrawable(R.drawable.bluebtn));
                }else{

                    enter_event.setText("Not Register");
                    enter_event.setClickable(false);
                    enter_event.setBackground(getResources().getDrawable(R.drawable.greybtn));

                }

                if(event!=null){

                    // Each text gets a trailing space. Java string concatenation turns a null
                    // field into the text "null ".
                    event_title.setText(event.getName()+" ");
                    tv_date.setText(event.getEvent_date()+" ");
                    tv_location.setText(event.getLocation()+" ");
                    tv_description.setText(event.getDescription()+" ");
                    sponsor.setText(event.getSponsor_name()+" ");

                    // The sponsor image URL is the container's sponsor image path followed by the
                    // event's image name. thumbnail(0.5f) first shows a half-size version while
                    // the full image loads.
                    Glide.with(mContext)
                            .load(enrollEventContainer.getSpImagePath() +event.getSponsor_img() )
                            .thumbnail(0.5f)
                            .into(event_img);
                }


            }
        }
    }


    @Override
    @OnClick(R.id.enter_event)
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.enter_event:
                Intent intent = new Intent(mContext, HomeActivity.class);
                startActivity(intent);
                break;

        }
    }
}

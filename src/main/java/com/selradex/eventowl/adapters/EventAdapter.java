/*
 * Lists featured events with name, date and image. On a tap it stores the event id in preferences
 * and sends enrollEvent with that id and the values from getSId and getPId. It then opens
 * EventViewActivity with the server's reply, or shows a toast. The request runs on a new thread
 * and its result comes back on the main thread, where the activity is started or the toast is
 * shown. Because the id is written to shared preferences, the tap changes the app-wide current
 * event before the request returns.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.EventViewActivity;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.enroll_event.EnrollEventContainer;
import com.selradex.eventowl.models.event.Event;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Response;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Featured events. A tap makes the event the current one, fetches the user's enrolment in it and
 * opens EventViewActivity with it.
 */
public class EventAdapter extends RecyclerView.Adapter<EventRowHolder> {
    private Context mContext;
    private ArrayList<Event> mList;

    public EventAdapter(Context context, ArrayList<Event> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public EventRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventRowHolder(LayoutInflater.from(mContext).inflate(R.layout.event_row, parent, false));
    }

    @Override
    public void onBindViewHolder(EventRowHolder holder, int position) {
        final Event event = mList.get(position);
        holder.tvName.setText(event.getName());
        holder.tvDate.setText(event.getEvent_date());
        // The URL is the fixed Event_Image_Path prefix joined with the image name from the event;
        // the dp drawable fills the view while the image loads.
        Glide.with(mContext).load(AppConstants.Event_Image_Path + event.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvent(event);
            }
        });
    }

    private void openEvent(Event event) {
        String eId = String.valueOf(event.getId());
        // Written before the request, so the stored id already names this event even if the enrol
        // call later fails.
        AppPreferenceUtils.setEId(mContext, eId);
        // Subscribing on a new thread keeps the request off the UI thread; observing on the main
        // thread is what lets the callbacks show toasts and start activities.
        WebManager.getApiServiceInstance().enrollEvent(AppPreferenceUtils.getSId(mContext), eId, AppPreferenceUtils.getPId(mContext))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<EnrollEventContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures where no response arrives come here, such as a dropped
                        // connection. HTTP error codes go to onNext instead, because the call is
                        // typed as Response.
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<EnrollEventContainer> response) {
                        // Only a 200 with a parsed body opens the event. Any other code falls to
                        // the toast, where ErrorFactory maps it, for example 404 to "Not found"
                        // and 503 to the server error message.
                        if (response.code() == 200 && response.body() != null) {
                            Bundle bundle = new Bundle();
                            // The reply sits in a Bundle under Event_Detail, and that Bundle sits
                            // under EXTRA_INFO, so the receiving screen must unwrap both levels.
                            bundle.putSerializable(AppConstants.Event_Detail, response.body());
                            Intent intent = new Intent(mContext, EventViewActivity.class);
                            intent.putExtra(AppConstants.EXTRA_INFO, bundle);
                            mContext.startActivity(intent);
                        } else {
                            AppUtils.showToast(mContext, ErrorFactory.createError(response.code()).getMessage());
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

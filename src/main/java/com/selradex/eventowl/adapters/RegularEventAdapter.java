/*
 * Shows regular events in the shared event_row card with name, formatted start time and image, and
 * opens RegularEventActivity for the event that is tapped. The list is held as the caller passed
 * it, without a copy.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.RegularEventActivity;
import com.selradex.eventowl.models.event.RegularEvent;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppUtils;

import java.util.ArrayList;

/**
 * Regular events; a tap opens RegularEventActivity with the event.
 */
public class RegularEventAdapter extends RecyclerView.Adapter<EventRowHolder> {
    private Context mContext;
    private ArrayList<RegularEvent> mList;

    public RegularEventAdapter(Context context, ArrayList<RegularEvent> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public EventRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventRowHolder(LayoutInflater.from(mContext).inflate(R.layout.event_row, parent, false));
    }

    @Override
    public void onBindViewHolder(EventRowHolder holder, int position) {
        final RegularEvent event = mList.get(position);
        holder.tvName.setText(event.getName());
        // The start date goes through AppUtils.parseTime with the "detail" mode. The second line
        // therefore shows a formatted time, while EventAdapter puts the raw event date there.
        holder.tvDate.setText(AppUtils.parseTime(event.getStartDate(), "detail"));
        // The image URL uses the Regular_Event_Image_Path prefix, which is a different prefix from
        // the one for featured events.
        Glide.with(mContext).load(AppConstants.Regular_Event_Image_Path + event.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole event goes under "regular_Event"; the reading side must use that exact
                // mixed-case key.
                mContext.startActivity(new Intent(mContext, RegularEventActivity.class).putExtra("regular_Event", event));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

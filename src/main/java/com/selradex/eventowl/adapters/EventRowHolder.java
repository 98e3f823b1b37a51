package com.selradex.eventowl.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selradex.eventowl.R;

/**
 * One card of the event list rows (layout event_row): image, name and a second line.
 */
class EventRowHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final TextView tvName;
    final TextView tvDate;

    EventRowHolder(View view) {
        super(view);
        image = (ImageView) view.findViewById(R.id.img_event);
        tvName = (TextView) view.findViewById(R.id.tv_event_name);
        tvDate = (TextView) view.findViewById(R.id.tv_event_date);
    }
}

/*
 * Shows resources as cards that reuse the event_row layout with only a title and an image. A tap
 * opens the resource's content URL in WebViewActivity, with the title passed along.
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
import com.selradex.eventowl.activities.WebViewActivity;
import com.selradex.eventowl.models.resource.ResourceData;
import com.selradex.eventowl.utils.AppConstants;

import java.util.List;

/**
 * Resources grid; a tap opens the resource's page in WebViewActivity.
 */
public class ResourceAdapter extends RecyclerView.Adapter<EventRowHolder> {
    private Context mContext;
    private List<ResourceData> mList;

    public ResourceAdapter(Context context, List<ResourceData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public EventRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventRowHolder(LayoutInflater.from(mContext).inflate(R.layout.event_row, parent, false));
    }

    @Override
    public void onBindViewHolder(EventRowHolder holder, int position) {
        final ResourceData resource = mList.get(position);
        holder.tvName.setText(resource.getTitle());
        // The card's second line has no value for a resource, so it is hidden, and GONE also frees
        // its space. Every bind sets it again, so recycled holders stay the same.
        holder.tvDate.setVisibility(View.GONE);
        // The URL is the Event_resource_Path prefix joined with the resource's image name; dp
        // shows while it loads.
        Glide.with(mContext).load(AppConstants.Event_resource_Path + resource.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the URL and the title go to the web screen, under Content_url and
                // Content_title.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra(AppConstants.Content_url, resource.getContentUrl())
                        .putExtra(AppConstants.Content_title, resource.getTitle()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

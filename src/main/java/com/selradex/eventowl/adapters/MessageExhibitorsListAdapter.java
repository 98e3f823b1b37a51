/*
 * Shows exhibitors as chat rows with name, email and avatar, and narrows them by a name search. It
 * keeps two lists: mSearchList holds every exhibitor from the constructor and is what each filter
 * run scans, while mList holds the rows on screen and is what binding and counting read. A filter
 * run builds a new list of matches on the Filter's worker thread. publishResults then swaps that
 * list into mList on the UI thread and redraws.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.ChatActivity;
import com.selradex.eventowl.models.message.Exhibitors;
import com.selradex.eventowl.typefaces.OwlTypeFaces;

import java.util.ArrayList;

/**
 * Exhibitors one can chat with, filterable by name. A tap opens ChatActivity with the exhibitor as "exhibitor_data".
 */
public class MessageExhibitorsListAdapter extends RecyclerView.Adapter<MessageExhibitorsListAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list do not reach
     * this adapter.
     */
    private ArrayList<Exhibitors> mList = new ArrayList<>();
    /**
     * Never changed after construction; it keeps the full set so that a shorter search can bring
     * back rows an earlier search hid.
     */
    private ArrayList<Exhibitors> mSearchList = new ArrayList<>();
    /**
     * Created on the first getFilter call and reused, so every search goes through one Filter
     * instance.
     */
    private Filter valueFilter;

    public MessageExhibitorsListAdapter(Context context, ArrayList<Exhibitors> list) {
        mContext = context;
        mList.addAll(list);
        mSearchList.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.message_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Exhibitors exhibitor = mList.get(position);
        holder.tv_name.setText(exhibitor.getName());
        holder.tv_detail.setText(exhibitor.getEmail());
        Glide.with(mContext).load(exhibitor.getImage()).apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.img_avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exhibitor is sent as a Gson JSON string under "exhibitor_data", so the chat
                // screen must parse it back with Gson.
                mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("exhibitor_data", new Gson().toJson(exhibitor)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<Exhibitors> found = new ArrayList<>();
                    for (Exhibitors exhibitor : mSearchList) {
                        // Case-insensitive substring match: with the constraint "tech", the name
                        // "BioTech Ltd" matches because both sides are upper-cased. Exhibitors
                        // with no name never match, and an empty constraint matches every named
                        // one.
                        if (exhibitor.getName() != null && exhibitor.getName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            found.add(exhibitor);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The match list becomes the shown list while mSearchList stays untouched, so
                    // the full set is still there for the next search.
                    mList = (ArrayList<Exhibitors>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return valueFilter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_avatar;
        TextView tv_name, tv_detail;

        ViewHolder(View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            // Fonts are set once when the holder is created, not on every bind, because recycled
            // holders keep them.
            tv_name.setTypeface(OwlTypeFaces.getMontserratSemiBold(mContext));
            tv_detail.setTypeface(OwlTypeFaces.getMontserratRegular(mContext));
        }
    }
}

/*
 * Shows speakers in a RecyclerView, searchable by name, and reports a tapped row through
 * SpeakerListner. Two lists are kept: mSearchList holds every speaker loaded so far and mList
 * holds the rows on screen. ValueFilter builds a new shown list from mSearchList and remembers the
 * query. addMoreItem appends a page to mSearchList and runs that query again. As in
 * RankingAdapter, each position is its own view type with the position as its id.
 */
package com.selradex.eventowl.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.models.people.speaker.Speaker;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.GridViewHolder> implements Filterable{
    private ArrayList<Speaker> mList;
    ValueFilter valueFilter;
    /**
     * The search last shown, which addMoreItem applies to a new page too; null before any.
     */
    private CharSequence mQuery;
    /**
     * Every speaker loaded so far; the filter reads from it and never changes it.
     */
    private ArrayList<Speaker> mSearchList;
    private Context mContext;
    private Typeface monostSemiBold, monostRegular;
    SpeakerListner speakerListner;

    public SpeakerAdapter(Context context, ArrayList<Speaker> list, SpeakerListner speakerListner) {
        mContext = context;
        // Both lists are new copies of the argument, so later changes to the caller's list do not
        // reach the adapter.
        mList = new ArrayList<Speaker>();
        mSearchList = new ArrayList<Speaker>();
        mList.clear();
        mSearchList.clear();

        mList.addAll(list);
        mSearchList.addAll(list);

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        this.speakerListner = speakerListner;

        setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainview = LayoutInflater.from(mContext).inflate(R.layout.speaker_row, null);
        return new GridViewHolder(mainview);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // Final so the row's click listener passes this speaker to speakerDetail.
        final Speaker speaker = mList.get(position);

        String name = speaker.getName();
        Log.e("name = ", "" + name);
        // The name text is set only when getName() passes AppUtils.isValid; the last name is
        // appended as returned.
        if (AppUtils.isValid(name)) {
            holder.tvText.setText(name + " " + speaker.getLname());
        }

        String company_name = speaker.getCompanyName();
        if (AppUtils.isValid(company_name))
            holder.tvSubText.setText(company_name);

        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakerListner.speakerDetail(speaker);
            }
        });

        holder.img_avatar.setVisibility(View.VISIBLE);

        if (speaker.getImage() != null && !speaker.getImage().equals("")){
            // Speakers with an image load PROFILE-style URLs built from Sspeaker_IMAGE_PATH plus
            // the image name, through the application context, with dp as placeholder.
            Glide.with(mContext.getApplicationContext())
                    .load(AppConstants.Sspeaker_IMAGE_PATH + mList.get(position).getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.dp))
                    .into(holder.img_avatar);
        }else {
            // This branch casts mContext to Activity, so the adapter must be built with an
            // Activity context; no load starts once the activity is finishing.
            if (!((Activity) mContext).isFinishing()){
                Glide.with(mContext)
                        .load(R.drawable.dp)
                        .into(holder.img_avatar);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main)
        RelativeLayout layoutMain;

        @BindView(R.id.tv_text)
        TextView tvText;

        @BindView(R.id.img_avatar)
        ImageView img_avatar;

        @BindView(R.id.tv_sub_text)
        TextView tvSubText;

        @BindView(R.id.tv_points)
        TextView tvPoints;

        @BindView(R.id.tv_text_points)
        TextView tvTextPoints;

        public GridViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            tvSubText.setTypeface(monostRegular);
            tvTextPoints.setTypeface(monostRegular);
            tvText.setTypeface(monostSemiBold);
            tvPoints.setTypeface(monostSemiBold);

            // The points views are hidden for speakers but keep their space, since INVISIBLE does
            // not collapse them.
            tvPoints.setVisibility(View.INVISIBLE);
            tvTextPoints.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        // One ValueFilter is made on first use and reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query restores every speaker. Otherwise the match is a
            // case-insensitive substring test on getName() only, so "ann" matches "Joanne". A
            // speaker without a name matches no query.
            if (constraint != null && constraint.length() > 0) {
                List<Speaker> filterList = new ArrayList<>();
                for (int i = 0; i < mSearchList.size(); i++) {
                    if (mSearchList.get(i).getName() != null && (mSearchList.get(i).getName().toUpperCase()
                    ).contains(constraint.toString().toUpperCase())) {
                        filterList.add(mSearchList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mSearchList.size();
                // A copy, so that mList never becomes the same list as mSearchList
                results.values = new ArrayList<>(mSearchList);
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering; the shown list is swapped for the
            // result and the query kept for addMoreItem.
            mList = (ArrayList<Speaker>) results.values;
            mQuery = constraint;
            notifyDataSetChanged();
        }
    }

    /**
     * A new page is added to the full list so that later searches include it, and the last search
     * runs again over it, so the shown list holds its matches (every speaker without a search).
     */
    public void addMoreItem(List<Speaker> speakers) {
        mSearchList.addAll(speakers);
        // filter() returns at once; the shown list changes only when publishResults runs later. A
        // null mQuery, before any search, restores every speaker including the new page.
        getFilter().filter(mQuery);
    }

    /**
     * Callback for a tapped speaker row, passing that row's Speaker.
     */
    public interface SpeakerListner{

        void speakerDetail(Speaker speaker);
    }
}

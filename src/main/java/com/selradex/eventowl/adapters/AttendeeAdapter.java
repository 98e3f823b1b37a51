/*
 * Shows attendees in a RecyclerView, each row with a name and company, and filters them by name.
 * mSearchList keeps the full set given to the constructor, while mList is the set on screen.
 * ValueFilter builds a subset from mSearchList, swaps it into mList and redraws. Each position
 * gets its own view type, so a holder is reused only for the same position.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.models.people.attendee.Attendee;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendeeAdapter extends RecyclerView.Adapter<AttendeeAdapter.GridViewHolder> implements Filterable {

    private Context mContext;
    /**
     * The list on screen; publishResults replaces it with each filter result.
     */
    private ArrayList<Attendee> mList = new ArrayList<>();
    /**
     * The full set the filter searches; it is not changed after construction.
     */
    private ArrayList<Attendee> mSearchList = new ArrayList<>();
    private Typeface monostSemiBold;
    private Typeface monostRegular;
    ValueFilter valueFilter;

    /**
     * Both lists are new ArrayLists holding the caller's elements, so later changes to the
     * caller's list are not seen.
     */
    public AttendeeAdapter(Context context, ArrayList<Attendee> list) {
        mList.clear();
        mSearchList.clear();
        mList.addAll(list);
        mSearchList.addAll(list);
        mContext = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        // Stable ids come from getItemId, which returns the position, so an id follows the
        // position and not the attendee.
        setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the row's root are not applied.
        View mainview = LayoutInflater.from(mContext).inflate(R.layout.earnpoints_row, null);
        return new GridViewHolder(mainview);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        Attendee attendee = mList.get(position);
        String name = attendee.getName();
        // A holder comes back for its position after a filter, so an empty value clears the text.
        if (AppUtils.isValid(name)) {
            holder.tvText.setText(name);
        } else {
            holder.tvText.setText("");
        }
        String companyName = attendee.getCompanyName();
        if (AppUtils.isValid(companyName)) {
            holder.tvSubText.setText(companyName);
        } else {
            holder.tvSubText.setText("");
        }

        // The avatar is hidden on every bind, and no image is loaded for it.
        holder.img_avatar.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so every call returns the same filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView never hands a
        // holder to another position.
        return position;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_sub_text)
        TextView tvSubText;
        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.tv_points)
        TextView tvPoints;
        @BindView(R.id.tv_text_points)
        TextView tvTextPoints;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through AttendeeAdapter$GridViewHolder_ViewBinding; the
            // setup below needs those fields set, so it must come after this call.
            ButterKnife.bind(this, itemView);

            tvSubText.setTypeface(monostRegular);
            tvTextPoints.setTypeface(monostRegular);
            tvText.setTypeface(monostSemiBold);
            tvPoints.setTypeface(monostSemiBold);
            // INVISIBLE hides the points views but keeps their space in the layout.
            tvPoints.setVisibility(View.INVISIBLE);
            tvTextPoints.setVisibility(View.INVISIBLE);
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<Attendee> filterList = new ArrayList<>();
                for (int i = 0; i < mSearchList.size(); i++) {
                    if ((mSearchList.get(i).getName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mSearchList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mSearchList.size();
                results.values = mSearchList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The cast holds because both branches return an ArrayList;
            // after an empty constraint, mList is the same object as mSearchList.
            mList = (ArrayList<Attendee>) results.values;
            notifyDataSetChanged();
        }
    }

}

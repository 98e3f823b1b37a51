/*
 * Shows exhibitors in a RecyclerView with rows that swipe open, search by company name, and later
 * pages added on. The constructor copies the given exhibitors into two lists: mSearchList holds
 * every exhibitor loaded, and mList holds the ones shown, which the filter replaces after each
 * search. Each bound row shows the company name, phone, favourite and note markers and a logo. A
 * tap opens the detail screen, and favourite and note taps go to the ExhibitorListner. The shared
 * preswipes field tracks the last row swiped open, so opening another row closes it.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.ExhibitorDetailActivity;
import com.selradex.eventowl.models.people.exhibitor.Exhibitor;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorAdapter extends RecyclerView.Adapter<ExhibitorAdapter.GridViewHolder> implements Filterable {
    /**
     * Created on the first getFilter call and reused for every search after that.
     */
    ValueFilter valueFilter;
    /**
     * The search last shown, which addMoreItem applies to a new page too; null before any.
     */
    private CharSequence mQuery;
    /**
     * mList is what the RecyclerView shows; mSearchList is the full set that every search runs
     * over.
     */
    private ArrayList<Exhibitor> mList,mSearchList;
    private Context mContext;
    private Typeface monostSemiBold, monostRegular;
    /**
     * The row that most recently started opening; null until the first swipe.
     */
    private SwipeLayout preswipes = null;
    ExhibitorListner exhibitorListner;

    public ExhibitorAdapter(Context mContext, ArrayList<Exhibitor> mList) {
    }

    public ExhibitorAdapter(Context mContext, ArrayList<Exhibitor> mList,ExhibitorListner exhibitorListner) {
        Log.e("loadExhibitors 3",mList.size()+" ");
        this.mContext = mContext;
        // Both lists are new copies, so later changes to the caller's list do not reach the
        // adapter.
        this.mList = new ArrayList<>();
        this.mSearchList = new ArrayList<>();
        this.mList.clear();
        this.mSearchList.clear();
        this.mList.addAll(mList);
        this.mSearchList.addAll(mList);
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(this.mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(this.mContext);

         this.exhibitorListner=exhibitorListner;

        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    @Override
    public ExhibitorAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the layout_ attributes on the root of exhibitor_row are ignored.
        View mainview = LayoutInflater.from(mContext).inflate(R.layout.exhibitor_row, null);
        return new ExhibitorAdapter.GridViewHolder(mainview);
    }


    public class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main)
        public RelativeLayout layoutMain;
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
        @BindView(R.id.fav_lay)
        RelativeLayout fav_lay;
        @BindView(R.id.fav_icon)
        ImageView fav_icon;
        @BindView(R.id.notes)
        ImageView notes;
        @BindView(R.id.fav)

        ImageView fav;
        @BindView(R.id.note_lay)
        RelativeLayout note_lay;
        @BindView(R.id.view_background)
        LinearLayout view_background;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.view_foreground)

        public RelativeLayout view_foreground;
        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The typefaces are read from the outer adapter, so holders can be created only after
            // the constructor has loaded them. The two points views start invisible, and nothing
            // in binding shows them.
            tvSubText.setTypeface(monostRegular);
            tvTextPoints.setTypeface(monostRegular);
            tvText.setTypeface(monostSemiBold);
            tvPoints.setTypeface(monostSemiBold);
            tvPoints.setVisibility(View.INVISIBLE);
            tvTextPoints.setVisibility(View.INVISIBLE);



        }
    }

    @Override
    public void onBindViewHolder(final ExhibitorAdapter.GridViewHolder holder, final int position) {
        Log.e("loadExhibitors 4",mList.size()+" ");
        final Exhibitor exhibitor=mList.get(position);

        // is_fav and notes are flags held as strings; only "1", ignoring case, makes the marker
        // visible.
        if(exhibitor.getIs_fav().equalsIgnoreCase("1"))
        {
            holder.fav.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.fav.setVisibility(View.INVISIBLE);
        }

        Log.e("notes",exhibitor.getCompanyName() +" "+exhibitor.getNotes().toString());
        if(exhibitor.getNotes().equalsIgnoreCase("1"))
        {

            holder.notes.setVisibility(View.VISIBLE);
        }
        else{
            holder.notes.setVisibility(View.INVISIBLE);
        }


        String title = exhibitor.getCompanyName();
        // When AppUtils.isValid rejects the value, setText is skipped and the view keeps whatever
        // text it already had.
        if (AppUtils.isValid(title)) {
            holder.tvText.setText(title);
        }
        String phone = exhibitor.getPhone();
        if (AppUtils.isValid(phone)) {
            holder.tvSubText.setText(phone);
        }


        // The favourite icon and the background panel both report addFavourite with the bound
        // position and the exhibitor's id. Each of them closes the row held in preswipes before
        // reporting.
        holder.fav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preswipes.close();

                exhibitorListner.addFavourite(position,exhibitor.getId(),exhibitor);


            }
        });
        holder.note_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preswipes.close();

                exhibitorListner.addNote(position,exhibitor);


            }
        });


        holder.view_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preswipes.close();

                exhibitorListner.addFavourite(position,exhibitor.getId(),exhibitor);


            }
        });



        holder.swipeLayout.setClickToClose(true);

        // keep only one row swiped open at a time; a holder is bound again after every data
        // change, so its row gets the listener once
        if (holder.swipeLayout.getTag() == null) {
            holder.swipeLayout.setTag(holder);
            holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // When an earlier row is recorded, that row is closed with animation before
                    // this layout becomes preswipes.
                    if (preswipes==null){
                        preswipes = layout;
                    }else{
                        preswipes.close(true);
                        preswipes = layout;
                    }
                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }
                @Override
                public void onClose(SwipeLayout layout) {
                    layout.close();
                 }



                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                 }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });
        }



        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ExhibitorDetailActivity.class);
                // The exhibitor travels as an extra under "exhibitor_detail", so Exhibitor must be
                // Serializable or Parcelable.
                intent.putExtra("exhibitor_detail",exhibitor);
                mContext.startActivity(intent);
            }
        });

        holder.img_avatar.setVisibility(View.VISIBLE);
        // An exhibitor with a null or empty image value gets the default dp drawable. Otherwise
        // the logo value is appended to the exhibitor image base path, and dp is shown while it
        // loads.
        if (exhibitor.getImage() != null && !exhibitor.getImage().equals("")) {
             Glide.with(mContext.getApplicationContext()).load(AppConstants.Exhibitor_IMAGE_PATH+exhibitor.getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(holder.img_avatar);
        } else {

            Glide.with(mContext.getApplicationContext()).load(R.drawable.dp).into(holder.img_avatar);
        }
    }

    @Override
    public int getItemCount() {
         Log.e("getItemCount",mList.size()+" ");
        return mList.size();
    }

    @Override
    public long getItemId(int position) {

        // Positions double as ids, so with stable ids on, an id stays with the position rather
        // than with the exhibitor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
          // Every position gets its own view type, so RecyclerView reuses a holder only for the
          // same position it held before.
          return position;
    }

    /**
     * New exhibitors are appended to the full list, and the last search runs again over it, so the
     * shown list holds its matches (every exhibitor without a search).
     */
    public void addMoreItem(List<Exhibitor> exhibitors) {

        // Filtering is asynchronous: the search runs on a worker thread and mList is replaced
        // later on the main thread. The new rows therefore appear only after publishResults runs.
        mSearchList.addAll(exhibitors);
        getFilter().filter(mQuery);
    }
    public interface ExhibitorListner {
        /**
         * exhibitorId receives exhibitor.getId().
         */
        void addFavourite(int position,int exhibitorId, Exhibitor exhibitor);
        void addNote(int position,Exhibitor exhibitor);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The match is a case-insensitive substring test on the company name. For example, a
            // query "ab" becomes "AB" and matches "Lab Co", because "LAB CO" contains it.
            if (constraint != null && constraint.length() > 0) {
                List<Exhibitor> filterList = new ArrayList<Exhibitor>();
                for (int i = 0; i < mSearchList.size(); i++) {
                    if (mSearchList.get(i).getCompanyName().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mSearchList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns every exhibitor loaded so far.
                results.count = mSearchList.size();
                // a copy, so mList never shares the backing list with mSearchList
                results.values = new ArrayList<Exhibitor>(mSearchList);
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. The shown list is replaced whole, and notifyDataSetChanged
            // redraws every row because the list may have changed in any way.
            mList = (ArrayList<Exhibitor>) results.values;
            mQuery = constraint;
            notifyDataSetChanged();
        }
    }
}

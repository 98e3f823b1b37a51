/*
 * Shows a user's agenda entries in a RecyclerView, one agenda_row_layout row per entry, with only
 * each entry's name written into the address text. The list is the caller's own rather than a
 * copy, and the constructor marks its first entry as top. Each holder binds its views through
 * ButterKnife and applies the adapter's typefaces, so the typefaces must be loaded before any
 * holder is created, which the constructor does.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selradex.eventowl.R;
import com.selradex.eventowl.models.myagenda.MyAgendaList;
import com.selradex.eventowl.typefaces.OwlTypeFaces;

import java.util.ArrayList;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.GridViewHolder> {


    ImageView image;
    private ArrayList<MyAgendaList> mList;
    private Context mContext;
    private Typeface monostSemiBold;
    private Typeface monostRegular;


    /**
     * The first item, if any, is marked as top.
     */
    public ProfileAdapter(Context applicationContext, ArrayList<MyAgendaList> list) {
        this.mList = list;
        this.mContext = applicationContext;
        this.monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        this.monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        // An empty list is left untouched; otherwise entry 0 is flagged top on the caller's own
        // object, because the list is shared and not copied.
        if (!mList.isEmpty()) mList.get(0).setTop(true);
        // The stable ids come from getItemId, which returns the position, so an id follows the
        // slot rather than the entry.
        setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mainview = LayoutInflater.from(mContext).inflate(R.layout.agenda_row_layout, null);
        return new GridViewHolder(mainview);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {

        final MyAgendaList profileList = mList.get(position);
        // Only the name is written; count, duration and the other bound views keep their layout
        // contents.
        holder.tv_address.setText(profileList.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        //Holds values for actual views
        @BindView(R.id.tv_address)
        TextView tv_address;

        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.tv_duration)
        TextView tv_duration;

        @BindView(R.id.rlayout)
        RelativeLayout rlayout;

        @BindView(R.id.mainRlayout)
        RelativeLayout mainRlayout;

        @BindView(R.id.linearimagelayout)
        LinearLayout linearimagelayout;

        @BindView(R.id.plus)
        ImageView plus;

        public GridViewHolder(View itemView) {
            //Assigning Ids to views
            super(itemView);
            // Fills the annotated fields through the generated binding class; the typeface calls
            // after it rely on those fields already being set.
            ButterKnife.bind(this, itemView);
            tv_duration.setTypeface(monostRegular);
            tv_count.setTypeface(monostRegular);
            tv_address.setTypeface(monostSemiBold);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;


    }

}

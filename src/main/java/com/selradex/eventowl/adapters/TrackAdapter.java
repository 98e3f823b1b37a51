/*
 * Shows track names with a check mark on at most one row and reports each tap to a
 * TrackItemClickListener as a selected flag and a position. A preselected position passed in stays
 * checked until the first tap. After that, selected_position alone decides the mark, and each tap
 * toggles the tapped row and redraws the list.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selradex.eventowl.R;
import com.selradex.eventowl.interfaces.TrackItemClickListener;
import com.selradex.eventowl.models.agenda.Tracks;

import java.util.ArrayList;
import java.util.List;

public class TrackAdapter extends BaseAdapter {

    Context mContext;
    List<Tracks> mtracks;
    LayoutInflater inflater;
    ViewHolder holder = null;
    /**
     * Row picked by the last tap, or -1 when none is picked.
     */
    int selected_position = -1;
    TrackItemClickListener clickListener;

    /**
     * Result of the last tap as sent to the listener: true when a row was checked, false when it
     * was unchecked.
     */
    boolean status = false;

    public class ViewHolder {
        RelativeLayout layout;
        TextView tv_name;
        ImageView check;
    }

    public TrackAdapter(Context context, ArrayList<Tracks> tracks, boolean selectedStatus, int pos) {

        Log.e("size_adapter", "" + tracks.size());
        this.mContext = context;
        this.mtracks = tracks;
        sts = selectedStatus;
        spos = pos;


        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mtracks.size();
    }
    /**
     * Declared after the constructor, but field initializers run before the constructor body, so
     * the values passed in are kept.
     */
    boolean sts = false;
    int spos;

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view != null) {

            holder = (ViewHolder) view.getTag();
        }
        holder = new ViewHolder();

        view = inflater.inflate(R.layout.track_row, null);
        holder.layout = (RelativeLayout) view.findViewById(R.id.layout);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.check = (ImageView) view.findViewById(R.id.check);

        // While the preselection is active, selected_position is still -1, so only spos is
        // checked.
        if (sts) {
            if (spos == position) {
                holder.check.setVisibility(View.VISIBLE);
            } else if (selected_position == position) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.INVISIBLE);
            }
        } else {
            if (selected_position == position) {

                holder.check.setVisibility(View.VISIBLE);
            } else {

                holder.check.setVisibility(View.INVISIBLE);

            }
        }

        holder.tv_name.setText(mtracks.get(position).getName());


        final ViewHolder finalHolder = holder;


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any tap ends the preselection. With spos 2, tapping row 2 unchecks it, sets
                // selected_position to -1 and reports (false, 2); tapping row 4 instead reports
                // (true, 4), and the redraw leaves only row 4 checked.
                sts = false;
                if (finalHolder.check.getVisibility() == View.VISIBLE) {
                    finalHolder.check.setVisibility(View.INVISIBLE);
                    selected_position = -1;
                    status = false;
                    // setClickListener must be called before any row is tapped, since the listener
                    // is called here without a null check.
                    clickListener.onClick(status, position);

                } else if (finalHolder.check.getVisibility() == View.INVISIBLE) {

                    finalHolder.check.setVisibility(View.VISIBLE);
                    selected_position = position;
                    status = true;
                    Log.e("position", "" + position);

                    clickListener.onClick(status, position);

                }
                notifyDataSetChanged();
            }
        });


        return view;
    }

    public boolean selectedAdapterstatus() {
        return sts;
    }

    public int selectedAdapterPosition() {
        // spos is set only in the constructor, so this keeps returning the initial preselection
        // after taps.
        return spos;
    }

    public void setClickListener(TrackItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void clear() {
        // Empties the list passed to the constructor itself, since mtracks holds that same object.
        mtracks.clear();
        notifyDataSetChanged();
    }
}

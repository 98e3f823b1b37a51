/*
 * Lists agenda entries as rows under day headers, with a check icon on at most one row, and
 * reports taps to a DayItemClickListener. getView builds each row fresh and formats the entry's
 * start date as a header. It hides rows whose start date matches the row before, and shows the
 * check on either the preselected position or the last tapped one. A tap toggles the check, clears
 * the preselection for good, tells the listener, and redraws every row so the old check
 * disappears.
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
import com.selradex.eventowl.interfaces.DayItemClickListener;
import com.selradex.eventowl.models.agenda.AgendaList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DayListAdapter extends BaseAdapter {
    Context mContext;
    private DayItemClickListener clickListener;
    /**
     * The row checked by the last tap, or -1 when no tap has checked a row.
     */
    int selected_position = -1;
    List<AgendaList> mList;
    LayoutInflater inflater;
    /**
     * Shared by all getView calls; each call overwrites it with the holder of the row it is
     * building.
     */
    DayListAdapter.ViewHolder holder = null;
    /**
     * Read by getView on every redraw and exposed through selectedDaystatus.
     */
    boolean sts = false;
    int spos;

     /**
      * When preselected is true, the row at pos starts out checked. It stays checked until the
      * first click clears sts.
      */
     public DayListAdapter(Context context, ArrayList<AgendaList> list,boolean preselected,int pos) {
        this.mContext = context;
        this.mList = list;
        this.sts = preselected;
        this.spos = pos;


        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; no item is exposed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            if (convertView != null) {
                holder = (DayListAdapter.ViewHolder) convertView.getTag();
            }
            // rows are always inflated fresh
            holder = new DayListAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.track_row, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.check = (ImageView) convertView.findViewById(R.id.check);

            convertView.setTag(holder);
            AgendaList dayList = mList.get(position);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                // A start date that fails to parse only prints its stack trace and leaves date
                // null.
                date = formatter.parse(dayList.getSt_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Produces the full weekday name, the abbreviated month and the two-digit day of
            // month.
            SimpleDateFormat headerFormatter = new SimpleDateFormat("EEEE, MMM dd");
             // While sts is still true no tap has happened yet, so selected_position is still -1
             // and only row spos can show the check.
             if (sts == true) {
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
            // Rows are grouped by identical st_date strings. With dates A, A, B in rows 0 to 2,
            // row 1's layout is gone while rows 0 and 2 show headers; row 0 always shows its
            // header.
            if (position != 0) {
                if (mList.get(position).getSt_date().equals(mList.get(position - 1).getSt_date())) {
                    holder.layout.setVisibility(View.GONE);
                } else {
                    holder.layout.setVisibility(View.VISIBLE);
                    holder.tv_name.setText(headerFormatter.format(date));
                }
            } else {
                holder.layout.setVisibility(View.VISIBLE);
                holder.tv_name.setText(headerFormatter.format(date));
            }

            final DayListAdapter.ViewHolder finalHolder = holder;
            // A gone layout cannot receive taps, so only the first row of each date can be tapped.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                      // The preselection is cleared first, so the redraw below no longer shows
                      // spos unless it is the tapped row.
                      sts=false;
                    // Tapping the checked row unchecks it and reports false. Tapping any other row
                    // checks it and reports true, and the redraw then removes the check from the
                    // row checked before. clickListener must be set through setClickListener
                    // before the first tap.
                    if (finalHolder.check.getVisibility() == View.VISIBLE) {
                        finalHolder.check.setVisibility(View.INVISIBLE);
                        selected_position=-1;
                        clickListener.onClick(false, position);

                    } else {
                        finalHolder.check.setVisibility(View.VISIBLE);
                        selected_position=position;
                        clickListener.onClick(true, position);
                    }
                    Log.e("ppp",position+"");
                    // Makes every other row rebuild against the new selected_position.
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }



    public class ViewHolder {
        RelativeLayout layout;
        TextView tv_name;
        ImageView check;
    }
    public void setClickListener(DayItemClickListener itemClickListener){
        this.clickListener=itemClickListener;
    }

    public boolean selectedDaystatus() {
        return  sts;
    }
    public int selectedDayPosition() {
        // Returns the preselected position as it was given, even after a tap has cleared sts.
        return  spos;
    }
}

/*
 * Lists sessions by name in the platform's one-line list row and reports taps as row positions to
 * an optional ItemClickListener. The caller turns a position back into a session using the same
 * list it passed in.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selradex.eventowl.interfaces.ItemClickListener;
import com.selradex.eventowl.models.agenda.AgendaList;

import java.util.ArrayList;

/**
 * Sessions to tag a post with; a tap hands the row's position to the click listener.
 */
public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<AgendaList> mList;
    private ItemClickListener clickListener;

    public PopupAdapter(Context context, ArrayList<AgendaList> list) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        mList = list != null ? list : new ArrayList<AgendaList>();
    }

    /**
     * Can be set after rows are bound: the click handler reads this field when a tap happens, so
     * earlier rows also report to the new listener.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text.setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (clickListener != null) {
                    clickListener.onClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the TextView id inside the android.R.layout.simple_list_item_1 row.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}

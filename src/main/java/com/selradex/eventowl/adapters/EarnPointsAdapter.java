/*
 * Shows EarnPoint items as rows with a title and a description, and starts the detail screen for
 * the row that is tapped. The adapter keeps the caller's list as it is, without a copy, so the
 * caller changes rows by editing that list and then notifying the adapter.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.EarnPointsDetailActivity;
import com.selradex.eventowl.models.EarnPoint;
import com.selradex.eventowl.utils.AppConstants;

import java.util.ArrayList;

/**
 * The earn-point questions; a tap opens the question to answer it.
 */
public class EarnPointsAdapter extends RecyclerView.Adapter<EarnPointsAdapter.ViewHolder> {
    /**
     * Used both to inflate each row and to start the detail activity from a tap.
     */
    private Context mContext;
    private ArrayList<EarnPoint> mList;

    public EarnPointsAdapter(Context context, ArrayList<EarnPoint> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.earnpoints_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can capture this exact item; each bind sets a new
        // listener, so a recycled row always opens the item it now shows.
        final EarnPoint earnPoint = mList.get(position);
        holder.tvTitle.setText(earnPoint.getTitle());
        holder.tvDescription.setText(earnPoint.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EarnPointsDetailActivity.class);
                // The whole EarnPoint goes into the intent, which compiles only because EarnPoint
                // is Serializable or Parcelable.
                intent.putExtra(AppConstants.EARN_POINT, earnPoint);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}

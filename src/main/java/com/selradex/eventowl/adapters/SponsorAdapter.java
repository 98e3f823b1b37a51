/*
 * Binds each sponsor's company name, website and logo into sponsor_row, and opens
 * SponsorDetailActivity when a row is tapped. addMoreItem appends more sponsors to mList. Because
 * mList is the caller's own list, the caller sees those additions too, and the caller's own
 * changes are seen here.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.SponsorDetailActivity;
import com.selradex.eventowl.models.sponsors.Sponsor;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Sponsor rows. The list is the caller's own, not a copy: SponsorsActivity clears and refills it
 * and then notifies. A tap opens the sponsor's detail with the Sponsor under "sponsor_id".
 */
public class SponsorAdapter extends RecyclerView.Adapter<SponsorAdapter.GridViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller; any change must be followed by a notify call, or the rows will not
     * update.
     */
    private ArrayList<Sponsor> mList;

    public SponsorAdapter(Context context, ArrayList<Sponsor> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sponsor_row, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final Sponsor sponsor = mList.get(position);
        holder.tvText.setText(sponsor.getCompanyName());
        holder.tvSubText.setText(sponsor.getWebsite());
        // Tied to the application context, so the load is not paused or cleared with an activity's
        // lifecycle; dp shows while it loads.
        Glide.with(mContext.getApplicationContext()).load(AppConstants.SPONSOR_IMAGE_PATH + sponsor.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(holder.imgAvatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SponsorDetailActivity.class);
                intent.putExtra(AppConstants.SPONSOR_ID, sponsor);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends a further batch of sponsors to the shared list and redraws every row. An empty batch
     * changes nothing but still triggers the redraw.
     */
    public void addMoreItem(List<Sponsor> sponsors) {
        mList.addAll(sponsors);
        notifyDataSetChanged();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView tvText, tvSubText;
        ImageView imgAvatar;

        GridViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
            tvSubText = (TextView) itemView.findViewById(R.id.tv_sub_text);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            // The company name gets the semibold font and the website the regular one, set once
            // when each holder is created.
            tvText.setTypeface(OwlTypeFaces.getMontserratSemiBold(mContext));
            tvSubText.setTypeface(OwlTypeFaces.getMontserratRegular(mContext));
        }
    }
}

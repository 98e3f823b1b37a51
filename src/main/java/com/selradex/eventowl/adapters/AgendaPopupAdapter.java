/*
 * Shows one row per LikeData from the given list, using the popup_row layout. Each row is bound to
 * the liker's name and to an avatar that Glide loads from a URL built from an AppConstants prefix
 * and the user's image value.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.models.feed.LikeData;
import com.selradex.eventowl.utils.AppConstants;

import java.util.ArrayList;

/**
 * The users who liked a post, in the likes popup: photo and name.
 */
public class AgendaPopupAdapter extends RecyclerView.Adapter<AgendaPopupAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Used as given, not copied, so later changes to this list need a notify call on the adapter
     * to be shown.
     */
    private ArrayList<LikeData> mList;

    public AgendaPopupAdapter(Context context, ArrayList<LikeData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and passing false leaves attaching the row to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.popup_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LikeData like = mList.get(position);
        holder.tvName.setText(like.getUser_name());
        // The URL is plain concatenation, for example prefix P and image a.jpg give P + a.jpg. The
        // placeholder shows while the load runs.
        Glide.with(mContext).load(AppConstants.UserimgPath_Path + like.getUser_image())
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.imgAvatar);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; size() is called on it directly.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

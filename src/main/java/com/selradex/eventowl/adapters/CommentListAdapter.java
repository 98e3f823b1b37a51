/*
 * Fills one comment_row per FeedCommentList with the author's name, the comment text and an
 * avatar. Glide loads each avatar from the comment image prefix in AppConstants joined to the
 * user's image value. The fonts are set once when a holder is created, so rebinding a recycled row
 * changes only text and image.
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
import com.selradex.eventowl.models.feed.FeedCommentList;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;

import java.util.ArrayList;

/**
 * The comments of a post: author image, name and text.
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    /**
     * Used as given, not copied; RecyclerView reads its size and items on every layout pass.
     */
    private Context mContext;
    private ArrayList<FeedCommentList> mList;

    public CommentListAdapter(Context context, ArrayList<FeedCommentList> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params, but not attached, since RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.comment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedCommentList comment = mList.get(position);
        holder.tv_name.setText(comment.getUser_name());
        holder.tv_comment.setText(comment.getComment());
        // The URL is the comment image prefix followed by the user's image value; the placeholder
        // covers the load time.
        Glide.with(mContext).load(AppConstants.FeedCommentimage_Path + comment.getUser_image())
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.img_avatar);
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list directly, so the list given to the constructor must not be
        // null.
        return mList.size();
    }

    /**
     * An inner, non-static class, so the constructor can reach mContext for the fonts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_avatar;
        TextView tv_name, tv_comment;

        ViewHolder(View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            // Typefaces are set here and not in onBindViewHolder, so each holder pays for this
            // once, however often it is recycled.
            tv_name.setTypeface(OwlTypeFaces.getMontserratSemiBold(mContext));
            tv_comment.setTypeface(OwlTypeFaces.getMontserratRegular(mContext));
        }
    }
}

/*
 * Lists leaderboard entries in a RecyclerView, one row per LeaderBoard, with rank, name,
 * organisation, points and avatar. The first entry is flagged as top in the constructor and its
 * row shows the top image instead of a rank number. Every position is its own view type with the
 * position as its id, so a holder is only ever reused for the same position and its views never
 * carry another row's settings. Each holder is bound through ButterKnife and gets the adapter's
 * two typefaces.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.models.LeaderBoard;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.GridViewHolder> {
    private ArrayList<LeaderBoard> mList;
    private Context mContext;
    private Typeface monostSemiBold, monostRegular;

    public RankingAdapter(Context context, ArrayList<LeaderBoard> list) {
        mList = list;
        mContext = context;

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        // The first entry, if any, is marked as top.
        if (!mList.isEmpty()) mList.get(0).setTop(true);
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainview = LayoutInflater.from(mContext).inflate(R.layout.ranking_row_layout, null);
        return new GridViewHolder(mainview);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {

        LeaderBoard entry = mList.get(position);

        // Rank is one-based, e.g. position 2 shows "3".
        holder.tvSno.setText(String.valueOf(position+1));

        if(position == 0){
            // INVISIBLE rather than GONE keeps the number's space, so the top image sits where the
            // rank would be.
            holder.tvSno.setVisibility(View.INVISIBLE);
            holder.imgTop.setVisibility(View.VISIBLE);
        }


        String name = entry.getFname();

        String lname = entry.getLname();

        // The name is set only when the first name passes AppUtils.isValid; the last name is
        // appended only when it passes too, otherwise the row shows the first name alone.
        if(AppUtils.isValid(name)){
            if(AppUtils.isValid(lname)){
                holder.tvName.setText(name+" "+lname);
            } else {
                holder.tvName.setText(name);
            }
        }

        String company_name = entry.getCompanyName();
        if(AppUtils.isValid(company_name))
            holder.tvOrganization.setText(company_name);

        // Points are checked for null before toString, so an entry without points leaves the text
        // as inflated.
        if(entry.getPoints() != null){
            String points = entry.getPoints().toString();
            if(AppUtils.isValid(points))
                holder.tvPoints.setText(points);
        }

        // An image name is appended to LEADERBOARD_IMAGE_PATH, with the dp drawable shown while it
        // loads; a null or empty name loads the dp drawable itself.
        if (mList.get(position).getImage() != null && !mList.get(position).getImage().equals("")){
            Glide.with(mContext)
                    .load(AppConstants.LEADERBOARD_IMAGE_PATH + mList.get(position).getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.dp))
                    .into(holder.img_avatar);
        }else {
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.dp))
                    .into(holder.img_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner rather than static so it can read the adapter's typefaces.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_sno)
        TextView tvSno;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_organization)
        TextView tvOrganization;

        @BindView(R.id.tv_points)
        TextView tvPoints;

        @BindView(R.id.tv_text_points)
        TextView tvTextPoints;

        @BindView(R.id.img_avatar)
        CircleImageView img_avatar;

        @BindView(R.id.img_top)
        ImageView imgTop;

        public GridViewHolder(View itemView) {
            super(itemView);

            // Must run before the typeface calls below, since the view fields are null until
            // bound.
            ButterKnife.bind(this, itemView);

            tvSno.setTypeface(monostRegular);
            tvTextPoints.setTypeface(monostRegular);
            tvOrganization.setTypeface(monostRegular);
            tvName.setTypeface(monostSemiBold);
            tvPoints.setTypeface(monostSemiBold);

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

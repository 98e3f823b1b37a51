/*
 * Shows one popup_row per UserAgendaData in the given list, with the full name, the company name
 * and an avatar. Glide loads each avatar from the attendees image prefix in AppConstants joined to
 * the user's image value. A null list shows zero rows.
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
import com.selradex.eventowl.models.agenda.UserAgendaData;
import com.selradex.eventowl.utils.AppConstants;

import java.util.List;

/**
 * The attendees of an agenda session in the avatar popup: photo, name and company.
 */
public class AteendeesPopupdadpter extends RecyclerView.Adapter<AteendeesPopupdadpter.ViewHolder> {
    private Context mContext;
    /**
     * Held as given, so changes to this list need a notify call before they are shown.
     */
    private List<UserAgendaData> mList;

    public AteendeesPopupdadpter(Context context, List<UserAgendaData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.popup_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserAgendaData user = mList.get(position);
        // First and last name are joined with one space, for example "Ann" and "Lee" give "Ann
        // Lee". String concatenation turns a null part into the word null.
        holder.tvName.setText(user.getFname() + " " + user.getLname());
        holder.tvCompany.setText(user.getCompany_name());
        // The placeholder is shown while Glide loads the avatar into the recycled ImageView.
        Glide.with(mContext).load(AppConstants.Attendees_IMAGE_PATH + user.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.imgAvatar);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder on it.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        /**
         * tv_company must exist in popup_row; findViewById returns null otherwise.
         */
        TextView tvName, tvCompany;

        ViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCompany = itemView.findViewById(R.id.tv_company);
        }
    }
}

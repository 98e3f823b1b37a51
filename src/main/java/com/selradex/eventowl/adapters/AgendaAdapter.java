/*
 * Fills agenda rows from a list of AgendaList items. Each row shows the item's name and its
 * start-end time, up to five attendee avatars with a "+ n" overflow count, and a plus or minus
 * icon chosen by the item's my_agenda flag. Tapping a row opens AgendaDetailActivity with the item
 * attached. The fonts, ApiService and progress HUD are created once in the constructor and shared
 * by every row. The adapter also holds a popup that lists LikeData entries and a remove-agenda
 * request that shows the HUD and toasts the server's reply.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.AgendaDetailActivity;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.AgendaPopupList;
import com.selradex.eventowl.models.add_removeAgenda.RemoveAgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.models.feed.LikeData;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgendaAdapter extends RecyclerView.Adapter<AgendaAdapter.GridViewHolder> {
    private Context mContext;
    private ArrayList<AgendaList> mList;
    private Typeface monostSemiBold, monostRegular;
    /**
     * One shared field reassigned for each avatar inflated during a bind, so after a bind it only
     * refers to the last one.
     */
    ImageView image;
    private ApiService mApiService;
    ArrayList<AgendaPopupList> agendaPopupList;
    KProgressHUD mProgressDialog;

    public AgendaAdapter(Context mContext, ArrayList<AgendaList> mContent) {
        this.mList = mContent;
        this.mContext = mContext;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        // Works together with getItemId, which uses the position itself as the id.
        setHasStableIds(true);
        mApiService = WebManager.getApiServiceInstance();
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row's root element in XML are not
        // applied to the inflated view.
        View mainview = LayoutInflater.from(mContext).inflate(R.layout.agenda_row_layout, null);
        return new GridViewHolder(mainview);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        // Final so the click listeners created below can capture the item for this position.
        final AgendaList agendaList = mList.get(position);
        holder.tv_address.setText(agendaList.getName());
        Log.e("agendaList", (agendaList.getAttendees_images() == null ? 0 : agendaList.getAttendees_images().length()) + " ");
        holder.tv_count.setVisibility(View.VISIBLE);
        holder.linearimagelayout.removeAllViews();
        // A null or empty attendee string hides the count and leaves the avatar container empty.
        if (agendaList.getAttendees_images() != null && !agendaList.getAttendees_images().equals("")) {
            // The string is split on commas, so a value like "a.jpg,b.jpg" gives two names; an
            // empty piece between two commas still counts as a name.
            ArrayList imageNames = new ArrayList<String>(Arrays.asList(agendaList.getAttendees_images().split(",")));
            for (int i = 0; i < imageNames.size(); i++) {
                RelativeLayout imageLayout = (RelativeLayout) View.inflate(mContext, R.layout.image_layout, null);
                image = (ImageView) imageLayout.findViewById(R.id.dy_img);
                // Glide starts a load for every name, including those past the fifth that are
                // never added; thumbnail(0.5f) first shows a half-size version while the full
                // image loads.
                Glide.with(mContext).load(AppConstants.Attendees_IMAGE_PATH + imageNames.get(i).toString()).thumbnail(0.5f).into(image);
                // Avatars are added only while the container holds fewer than five. The views of
                // an earlier bind of this holder were removed above.
                if (holder.linearimagelayout.getChildCount() < 5) {
                    // Children are added in order, so i equals the current child count and
                    // inserting at i appends.
                    holder.linearimagelayout.addView(imageLayout, i);
                    holder.tv_count.setVisibility(View.GONE);
                } else {
                    holder.tv_count.setVisibility(View.VISIBLE);
                    // With 7 names, i = 0 to 4 add avatars, and i = 5 and 6 land here, each
                    // setting the text to "+ 2" (7 - 5). With 5 or fewer names this branch never
                    // runs and the count stays hidden.
                    holder.tv_count.setText("+ " + (imageNames.size() - 5));
                }

            }
        } else
        {
            holder.tv_count.setVisibility(View.GONE);
        }

        holder.tv_duration.setText(agendaList.getSt_time() + "-" + agendaList.getEt_time());
        // getMy_agenda() must not be null, since equals is called on it; "1" shows the plus icon
        // and any other value shows the minus icon.
        if (agendaList.getMy_agenda().equals("1")) {
            holder.plus.setVisibility(View.VISIBLE);
            holder.minus.setVisibility(View.GONE);
        } else {
            holder.minus.setVisibility(View.VISIBLE);
            holder.plus.setVisibility(View.GONE);
        }
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing agendaList through putExtra requires AgendaList to be Serializable or
                // Parcelable.
                Intent intent = new Intent(mContext, AgendaDetailActivity.class);
                intent.putExtra("agenda_detail", agendaList);
                mContext.startActivity(intent);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("minus", AppPreferenceUtils.getSId(mContext) + " " + AppPreferenceUtils.getSId(mContext) + " " + agendaList.getId() + " " + agendaList.getId());
            }
        });
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Shows a full-screen popup centered over the given context. It lists the given likes through
     * an AgendaPopupAdapter. Any exception raised while building it is printed and otherwise
     * ignored.
     */
    private void initiatePopupWindow(Context context, ArrayList<LikeData> mFeedLikeLists) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.agenda_popup_layout, null);
            final PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            // update() applies the outside-touch and focus settings, since they were changed after
            // the popup was already showing.
            mPopupWindow.update();
            final RecyclerView popuplist = (RecyclerView) layout.findViewById(R.id.recyclerViewpopup);
            popuplist.setLayoutManager(new LinearLayoutManager(context));
            popuplist.setItemAnimator(new DefaultItemAnimator());
            // Adds 18 as vertical spacing between the popup's list entries.
            popuplist.addItemDecoration(new VerticalSpaceItemDecoration(18));
            agendaPopupList = new ArrayList<AgendaPopupList>();
            AgendaPopupAdapter agendaAdapter = new AgendaPopupAdapter(context, mFeedLikeLists);
            agendaAdapter.notifyDataSetChanged();
            popuplist.setAdapter(agendaAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Together with setHasStableIds(true), each row's id is simply its position, so ids shift when
     * items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.minus)
        ImageView minus;

        /**
         * Fonts are set once when a holder is created, not on every bind, because every row uses
         * the same typefaces.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_duration.setTypeface(monostRegular);
            tv_count.setTypeface(monostRegular);
            tv_address.setTypeface(monostSemiBold);
        }
    }
    /**
     * Sends a remove request for agenda agid using the given session, event and participant ids.
     * The call runs on a new thread and its callbacks come back on the main thread. On a 200 reply
     * with a body it toasts the reply message. For other status codes it shows the message
     * ErrorFactory gives for that code.
     */
    private void doRemoveAgenda(String sid, String eid, String pid, String agid) {
        Observable<Response<RemoveAgendaContainer>> removeAgenda = mApiService.removeAgenda(sid, eid, pid, agid);
        showProgressDialog();
        removeAgenda.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RemoveAgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<RemoveAgendaContainer> responseRemoveAgendaContainer) {
                        // The HUD shown before subscribing is dismissed as soon as any reply
                        // arrives, whatever its status code.
                        dismissProgressDialog();
                        if (responseRemoveAgendaContainer != null) {
                            if (responseRemoveAgendaContainer.code() == 200) {
                                Log.e("minus", "minus2");
                                RemoveAgendaContainer removeAgendaContainer = responseRemoveAgendaContainer.body();
                                if (removeAgendaContainer != null) {
                                    AppUtils.showToast(mContext, removeAgendaContainer.getReplyMsg().toString());
                                }


                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(responseRemoveAgendaContainer.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }


    /**
     * Both helpers act on the single HUD built in the constructor and shared by every request this
     * adapter makes.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }
}

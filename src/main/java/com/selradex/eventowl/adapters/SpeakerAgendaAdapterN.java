/*
 * Lists a speaker's agenda items as rows that show the item name, up to five attendee thumbnails
 * and a count of the rest. The list passed in is kept by reference, and getCount reads its size
 * each time, so a removal changes what is shown. Tapping a row opens AgendaDetailActivity for that
 * item. Tapping the minus icon runs doRemoveAgenda, which calls the remove API off the main thread
 * behind a shared progress HUD and, on a 200 reply, drops the item from the list and redraws. The
 * session, event and profile ids for each request come from AppPreferenceUtils.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.AgendaDetailActivity;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.interfaces.AgendaFragmentListener;
import com.selradex.eventowl.models.add_removeAgenda.AddAgendaContainer;
import com.selradex.eventowl.models.add_removeAgenda.RemoveAgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaDetail;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeakerAgendaAdapterN extends BaseAdapter {

    Context context;
    String dot, more;
    ImageView image;

    /**
     * Size of the list at construction; getCount does not use it and reads mList.size() instead.
     */
    int count;
    LayoutInflater inflater;
    private Context mContext;
    private Typeface monostSemiBold;
    private Typeface monostRegular;
    /**
     * Same list object the caller passed in, not a copy, so a removal in doRemoveAgenda also
     * removes the item from the caller's list.
     */
    List<AgendaDetail> mList;
    private AgendaFragmentListener agendaFragmentListener;
    private ApiService mApiService;
    /**
     * Built once in the constructor and shared by both API calls; the user can cancel it, and it
     * dims the screen behind it by half.
     */
    KProgressHUD mProgressDialog;

    /**
     * Holds one row's views; getView stores it as the row tag but builds a new one for every row.
     */
    public class ViewHolder {
        LinearLayout linearimagelayout;
        RelativeLayout rlayout, mainRlayout;
        TextView tv_address, tv_duration, tv_count;
        ImageView plus, minus;
    }

    /**
     * Typefaces, the API service and the progress HUD are set up once here, so getView and the API
     * calls reuse them instead of building them for each row.
     */
    public SpeakerAgendaAdapterN(List<AgendaDetail> list, Context context) {

        this.mContext = context;
        this.mList = list;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.count = mList.size();

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        mApiService = WebManager.getApiServiceInstance();
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position itself, boxed as an Object, not the AgendaDetail at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;

        if (v != null) {
            holder = (ViewHolder) v.getTag();
        }
        // Every row is inflated fresh, so the attendee images never pile up on a recycled row
        holder = new ViewHolder();
        View rowView = inflater.inflate(R.layout.speaker_agenda_row_layout, null);
        holder.rlayout = (RelativeLayout) rowView.findViewById(R.id.rlayout);
        holder.mainRlayout = (RelativeLayout) rowView.findViewById(R.id.mainRlayout);
        holder.linearimagelayout = (LinearLayout) rowView.findViewById(R.id.linearimagelayout);

        holder.tv_address = (TextView) rowView.findViewById(R.id.tv_address);
        holder.tv_count = (TextView) rowView.findViewById(R.id.tv_count);

        holder.tv_duration = (TextView) rowView.findViewById(R.id.tv_duration);
        holder.plus = (ImageView) rowView.findViewById(R.id.plus);
        holder.minus = (ImageView) rowView.findViewById(R.id.minus);
        rowView.setTag(holder);

        final AgendaDetail myagendaList = mList.get(position);
        holder.tv_duration.setTypeface(monostRegular);
        holder.tv_count.setTypeface(monostRegular);
        holder.tv_address.setTypeface(monostSemiBold);

        holder.tv_address.setText(myagendaList.getName());

        // A null or empty string means no attendees, so the overflow count stays hidden.
        if (myagendaList.getAttendees_images() != null && !myagendaList.getAttendees_images().equals("")) {
            // The field holds comma-separated file names, so "a.jpg,b.jpg" yields two names, each
            // appended to the attendee image path for Glide.
            ArrayList<String> imageNames = new ArrayList<String>(Arrays.asList(myagendaList.getAttendees_images().split(",")));


            for (int i = 0; i < imageNames.size(); i++) {

                RelativeLayout view = (RelativeLayout) View.inflate(mContext, R.layout.image_layout, null);
                image = (ImageView) view.findViewById(R.id.dy_img);
                Glide.with(mContext)
                        .load(AppConstants.PROFILE_Attendees_IMAGE_PATH + imageNames.get(i))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.dp))
                        .into(image);

                // Only the first five thumbnails are added; each later name sets the count text to
                // how many were left out. With seven names, names 0 to 4 are added, and names 5
                // and 6 both set the text to "+ 2", so the row ends with a visible "+ 2".
                if (holder.linearimagelayout.getChildCount() < 5) {
                    holder.linearimagelayout.addView(view, i);
                    holder.tv_count.setVisibility(View.GONE);
                } else {
                    holder.tv_count.setVisibility(View.VISIBLE);

                    holder.tv_count.setText("+ " + (imageNames.size() - 5));

                }


            }
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }

        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("minus", AppPreferenceUtils.getSId(mContext) + " " + AppPreferenceUtils.getEId(mContext) + " " + AppPreferenceUtils.getPId(mContext) + " " + myagendaList.getId());

                // Without connectivity no request is made and only a toast is shown.
                if (AppUtils.isConnectivityAvailable(mContext)) {

                    // The item object is passed along so the success handler can remove that same
                    // entry from mList.
                    doRemoveAgenda(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), String.valueOf(myagendaList.getId()), myagendaList);

                } else {
                    AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                }
            }
        });


        // The whole row opens the detail screen, passing both the numeric id and the AgendaDetail
        // object as extras.
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AgendaDetailActivity.class);
                intent.putExtra("agenda__id", myagendaList.getId());
                intent.putExtra("agenda_detail", myagendaList);
                mContext.startActivity(intent);
            }
        });


        return rowView;
    }

    /**
     * Posts an add-agenda request the way doRemoveAgenda posts a removal, but it only reports the
     * server's reply as a toast and leaves the list unchanged.
     */
    private void doAddAgenda(String sid, String eid, String pid, String agid) {
        Observable<Response<AddAgendaContainer>> addAgenda = null;
        addAgenda = mApiService.addAgenda(sid, eid, pid, agid);

        showProgressDialog();
        // The request runs on a new thread and its results are delivered on the main thread, so
        // the handlers can touch views and show toasts.
        addAgenda.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AddAgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<AddAgendaContainer> response) {

                        dismissProgressDialog();
                        if (response != null) {

                            if (response.code() == 200) {
                                Log.e("minus", "" + response.body() + " " + response.code());
                                AddAgendaContainer addAgendaContainer = response.body();
                                if (addAgendaContainer != null) {
                                    AppUtils.showToast(mContext, addAgendaContainer.getReplyMsg().toString());
                                }
                            } else {

                                // Non-200 codes are mapped by ErrorFactory to a message shown to
                                // the user.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }

                    }
                });

    }


    private void showProgressDialog() {

        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Removes one agenda item on the server and, on a 200 reply with a body, from the local list
     * too; any other status leaves the list as it is.
     */
    private void doRemoveAgenda(String sid, String eid, String pid, String agid, final AgendaDetail myagendaList) {
        Observable<Response<RemoveAgendaContainer>> removeAgenda = null;
        removeAgenda = mApiService.removeAgenda(sid, eid, pid, agid);
        showProgressDialog();
        removeAgenda.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RemoveAgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error thrown by the call hides the HUD and is reported as a connectivity
                    // problem.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<RemoveAgendaContainer> response) {
                        // The HUD is dismissed before the reply is checked, so it closes for every
                        // status code.
                        dismissProgressDialog();
                        if (response != null) {

                            if (response.code() == 200) {
                                Log.e("minus", "" + response.body() + " " + response.code());
                                RemoveAgendaContainer removeAgendaContainer = response.body();
                                if (removeAgendaContainer != null) {
                                    AppUtils.showToast(mContext, removeAgendaContainer.getReplyMsg().toString());
                                    // List.remove uses AgendaDetail's equals, so it drops the
                                    // first entry equal to the tapped one; notifyDataSetChanged
                                    // then redraws with one fewer row.
                                    mList.remove(myagendaList);
                                    notifyDataSetChanged();

                                    // After the item is dropped, ProfileActivity is brought
                                    // forward with CLEAR_TOP. Home's agendas reload when Home is
                                    // the host; SpeakerDetailActivity hosts this adapter too.
                                    mContext.startActivity(new Intent(mContext, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                                    if (mContext instanceof HomeActivity)
                                        ((HomeActivity) mContext).getAgendas();
                                }
                            } else {

                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }

                    }
                });

    }
}

/*
 * Shows a user's agenda sessions as list rows, each with the session name, up to five attendee
 * avatars loaded through Glide, a "+ n" counter for the rest, and a minus button. A tap on minus
 * reads the three ids kept in AppPreferenceUtils and, when the device is online, sends a remove
 * request through the shared ApiService. A 200 reply with a body drops that session from mList,
 * resets count, refreshes the list and restarts ProfileActivity with CLEAR_TOP. One progress HUD
 * is shared by the requests: it is shown before subscribing and dismissed when the reply comes
 * back. count is kept apart from mList, so every change to mList must be followed by setting count
 * again.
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
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.interfaces.AgendaFragmentListener;
import com.selradex.eventowl.models.add_removeAgenda.AddAgendaContainer;
import com.selradex.eventowl.models.add_removeAgenda.RemoveAgendaContainer;
import com.selradex.eventowl.models.myagenda.MyAgendaList;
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

public class ProfileAdapterN extends BaseAdapter {
    private Context mContext;
    List<MyAgendaList> mList;
    LayoutInflater inflater;
    /**
     * Must equal mList.size(); a larger value makes getView read past the end of mList.
     */
    int count;
    ImageView image;

    String dot, more;
    private Typeface monostSemiBold, monostRegular;
    private AgendaFragmentListener agendaFragmentListener;
    private ApiService mApiService;
    KProgressHUD mProgressDialog;
    Context context;

    public ProfileAdapterN(List<MyAgendaList> list, Context context) {
        mContext = context;
        mList = list;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getCount() returns this value. It is taken here and again when an item is removed.
        count = list.size();

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        // A user with no sessions has an empty list, which has no first item to mark.
        if (!mList.isEmpty()) mList.get(0).setTop(true);

        mApiService = WebManager.getApiServiceInstance();
        // The HUD is cancellable, so the user can close it with back before a reply comes.
        // setDimAmount(0.5f) dims the screen behind it by half.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    public int getCount() {

        return count;
    }

    /**
     * Returns the position itself as an Integer, not the MyAgendaList; getView reads the row's
     * data from mList by position.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;

        if (convertView != null) {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder = new ViewHolder();
        // Every call inflates a fresh row, so linearimagelayout starts with none of a previous
        // row's avatars and the five-avatar limit below counts only this row's images.
        convertView = inflater.inflate(R.layout.my_agenda_row_layout, null);
        mViewHolder.rlayout = (RelativeLayout) convertView.findViewById(R.id.rlayout);
        mViewHolder.mainRlayout = (RelativeLayout) convertView.findViewById(R.id.mainRlayout);
        mViewHolder.linearimagelayout = (LinearLayout) convertView.findViewById(R.id.linearimagelayout);
        mViewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
        mViewHolder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
        mViewHolder.tv_duration = (TextView) convertView.findViewById(R.id.tv_duration);
        mViewHolder.plus = (ImageView) convertView.findViewById(R.id.plus);
        mViewHolder.minus = (ImageView) convertView.findViewById(R.id.minus);

        convertView.setTag(mViewHolder);


        // Final so the minus listener can capture this row's object and pass it on for removal.
        final MyAgendaList myagendaList = mList.get(position);

        mViewHolder.tv_duration.setTypeface(monostRegular);
        mViewHolder.tv_count.setTypeface(monostRegular);
        mViewHolder.tv_address.setTypeface(monostSemiBold);

        {
            mViewHolder.tv_address.setText(myagendaList.getName());
            if (myagendaList.getAttendees_images() != null && !myagendaList.getAttendees_images().equals("")) {

                // Names are comma-separated, e.g. "a.jpg,b.jpg,c.jpg" gives three entries, each
                // appended to PROFILE_Attendees_IMAGE_PATH to form its URL.
                ArrayList<String> imageNames = new ArrayList<String>(Arrays.asList(myagendaList.getAttendees_images().split(",")));

                // A Glide load is started for every name, including those past the fifth that are
                // never added to the row.
                for (int i = 0; i < imageNames.size(); i++) {
                    RelativeLayout rlayout = (RelativeLayout) View.inflate(this.mContext, R.layout.image_layout, null);
                    image = (ImageView) rlayout.findViewById(R.id.dy_img);

                    Glide.with(mContext)
                            .load(AppConstants.PROFILE_Attendees_IMAGE_PATH + imageNames.get(i)).thumbnail(0.5f)
                            .into(image);

                    // Show at most five avatars, the rest as a "+ n" counter
                    if (mViewHolder.linearimagelayout.getChildCount() < 5) {
                        mViewHolder.linearimagelayout.addView(rlayout, i);
                        mViewHolder.tv_count.setVisibility(View.GONE);
                    } else {
                        mViewHolder.tv_count.setVisibility(View.VISIBLE);
                        // The counter is the total minus the five shown, e.g. 8 names give five
                        // avatars and "+ 3". With exactly five names this branch never runs and
                        // the counter stays hidden.
                        mViewHolder.tv_count.setText("+ " + String.valueOf(imageNames.size() - 5));
                    }

                }

            } else {
                // Without attendee images the row shows no avatars and no counter.
                mViewHolder.tv_count.setVisibility(View.GONE);
            }

        }

        mViewHolder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("minus",AppPreferenceUtils.getSId(mContext)+" "+AppPreferenceUtils.getEId(mContext)+" "+AppPreferenceUtils.getPId(mContext)+" "+myagendaList.getId());

                // Offline, only a check_internet toast is shown and no request is sent.
                if (AppUtils.isConnectivityAvailable(mContext)) {
                    // The session id is a number and is turned into a string to match the other
                    // ids. The row's own object is passed too, so the reply handler removes that
                    // exact item.
                    doRemoveAgenda(AppPreferenceUtils.getSId(mContext),
                            AppPreferenceUtils.getEId(mContext),
                            AppPreferenceUtils.getPId(mContext),
                            String.valueOf(myagendaList.getId()),
                            myagendaList);
                } else {

                    AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                }
            }

        });

        return convertView;

    }


    /**
     * Sends an add request with the same kind of ids as a removal. On a 200 with a body it shows
     * the server's reply message; on any other status it shows the message ErrorFactory gives for
     * that code.
     */
    private void doAddAgenda(String sid, String eid, String pid, String aid) {

        Observable<Response<AddAgendaContainer>> req = mApiService.addAgenda(sid, eid, pid, aid);
        showProgressDialog();
        req
                .subscribeOn(Schedulers.newThread())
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

                        // Dismissed first so the HUD closes whatever the status turns out to be.
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.code() == 200) {
                                Log.e("minus", response.body() + " " + response.code());
                                AddAgendaContainer addAgendaContainer = response.body();
                                if (addAgendaContainer != null) {
                                    AppUtils.showToast(mContext, addAgendaContainer.getReplyMsg().toString());
                                }

                            } else {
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
     * The request runs on a new thread and its result is delivered on the main thread, so the
     * toast and activity calls below can touch the UI. The progress HUD is shown before
     * subscribing and is dismissed when a response or an error arrives.
     */
    private void doRemoveAgenda(String sid, String eid, String pid, String aid, final MyAgendaList myagendaList) {

        Observable<Response<RemoveAgendaContainer>> req = mApiService.removeAgenda(sid, eid, pid, aid);
        showProgressDialog();
        req
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RemoveAgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether a network error or an exception while sending,
                        // closes the HUD and shows the check_internet message.
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                    }

                    @Override
                    public void onNext(Response<RemoveAgendaContainer> response) {

                        // The HUD closes before the status is checked, so a 200 with an empty body
                        // ends with no toast and no change to the list.
                        dismissProgressDialog();
                        if (response != null) {

                            if (response.code() == 200) {

                                Log.e("minus", response.body() + " " + response.code());
                                RemoveAgendaContainer removeAgendaContainer = response.body();
                                if (removeAgendaContainer != null) {

                                    AppUtils.showToast(mContext, removeAgendaContainer.getReplyMsg().toString());

                                    // Removes the item by equals() on the row's own object and
                                    // updates the row count reported by getCount().
                                    mList.remove(myagendaList);
                                    count = mList.size();
                                    notifyDataSetChanged();
                                    // Reopening the profile reloads its lists without the removed item.
                                    mContext.startActivity(new Intent(mContext, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                                }

                            } else {
                                // ErrorFactory turns the HTTP status code into an error whose
                                // message is shown as a toast.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    /**
     * Holds one row's child views; getView stores it as the row's tag.
     */
    public class ViewHolder {
        RelativeLayout rlayout, mainRlayout;
        LinearLayout linearimagelayout;
        TextView tv_address, tv_count, tv_duration;
        ImageView plus, minus;
    }
}

/*
 * Shows agenda sessions in a list view, one row per session, and lets the user add a session to
 * their own agenda or remove it. getView binds each row: a date label where the date changes, the
 * time range, up to five attendee avatars with a "+ n" overflow count, and a plus or minus icon
 * chosen from the session's my_agenda flag. Plus calls doAddAgenda and minus calls doRemoveAgenda;
 * on a 200 reply each sets the flag and redraws every row. Plus also opens the calendar editor,
 * and a confirmed removal deletes the matching calendar event. One progress HUD from the
 * constructor is shared by every request.
 */
package com.selradex.eventowl.adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.AgendaDetailActivity;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.add_removeAgenda.AddAgendaContainer;
import com.selradex.eventowl.models.add_removeAgenda.RemoveAgendaContainer;
import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.models.agenda.UserAgendaData;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Row state lives in the AgendaList objects themselves, and a server reply changes their my_agenda
 * flag, so the caller's list sees the change too.
 */
public class AgendaAdapterN extends BaseAdapter {

    private Context mContext;
    LayoutInflater inflater;
    /**
     * Read by position in getView, including position - 1 for the date label.
     */
    List<AgendaList> mList;
    /**
     * The list's size when the adapter was built; getCount reports it, so the list must not shrink
     * while attached or mList.get(position) goes out of range.
     */
    int count;
    Context context;
    private ApiService mApiService;
    /**
     * One HUD for all rows; setCancellable(true) lets the user dismiss it before a reply arrives.
     */
    KProgressHUD mProgressDialog;
    private Typeface monostSemiBold;
    private Typeface monostRegular;
    ImageView image;
    String dot,more;

    /**
     * Views of one row, kept as the row view's tag.
     */
    public class ViewHolder {
        RelativeLayout rlayout,mainRlayout;
        TextView tv_address, tv_count, agennda_date_label, tv_duration;
        ImageView plus, minus;
        LinearLayout linearimagelayout;

    }

    /**
     * list must be non-null, and its size is read once here. The typefaces, ApiService and HUD are
     * fetched once and shared by every row.
     */
    public AgendaAdapterN(List<AgendaList> list, Context context) {
        this.mContext = context;
        this.mList = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        count = list.size();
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
        return count;
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, boxed as an Integer, not the AgendaList; code that needs
        // the session reads mList.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Binds the row from mList.get(position) and installs new click listeners that capture this
     * row's AgendaList and holder.
     */
    public View getView(final int position,View view, ViewGroup parent) {
        ViewHolder holder = null;
        if(view  != null)
            holder= (ViewHolder) view.getTag();


            // A new row is inflated and tagged on every call, replacing any holder read from a
            // recycled view, so each row starts with a newly built avatar strip.
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.agenda_row_layout, null);
            holder.rlayout = (RelativeLayout) view.findViewById(R.id.rlayout);
            holder.mainRlayout = (RelativeLayout) view.findViewById(R.id.mainRlayout);
            holder.linearimagelayout = (LinearLayout) view.findViewById(R.id.linearimagelayout);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
            holder.agennda_date_label = (TextView) view.findViewById(R.id.agennda_date_label);
            holder.tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            holder.plus = (ImageView) view.findViewById(R.id.plus);
            holder.minus = (ImageView) view.findViewById(R.id.minus);
            view.setTag(holder);
        // Final copy so the click listeners below can flip this row's icons.
        final ViewHolder finalHolder = holder;
        final AgendaList agendaList =
                mList.get(position);


        holder.tv_duration.setTypeface(monostRegular);
        holder.tv_count.setTypeface(monostRegular);
        holder.tv_address.setTypeface(monostSemiBold);
        holder.tv_address.setText(agendaList.getName());

        // Rows that share an st_date get one label only when they sit next to each other: dates A,
        // A, B show the label on rows 0 and 2 and hide it on row 1. The first row always shows it.
        if (position != 0) {
            if (mList.get(position).getSt_date().equals(mList.get(position - 1).getSt_date())) {
                holder.agennda_date_label.setVisibility(View.GONE);

            } else {
                holder.agennda_date_label.setVisibility(View.VISIBLE);

                holder.agennda_date_label.setText(AppUtils.getConvertedAgendaDate(agendaList.getSt_date()));

            }
        } else {
            holder.agennda_date_label.setVisibility(View.VISIBLE);

            holder.agennda_date_label.setText(AppUtils.getConvertedAgendaDate(agendaList.getSt_date()));

        }
        // attendees_images is a comma-separated list of image names; null or empty shows no
        // avatars and hides the count.
        if (agendaList.getAttendees_images() != null && !(agendaList.getAttendees_images().equals(""))) {
            ArrayList<String> imageNames = new ArrayList<String>(Arrays.asList(agendaList.getAttendees_images().split(",")));
            for (int i = 0; i < imageNames.size(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) View.inflate(mContext, R.layout.image_layout, null);
                image = (ImageView) relativeLayout.findViewById(R.id.dy_img);
                // Empty or "null" names get the default drawable; any other name loads from
                // Attendees_IMAGE_PATH plus the name, with that same drawable as the placeholder.
                if (!(imageNames.get(i).equals("")) && !(imageNames.get(i).equals("null")) && imageNames.get(i) != null) {

                    Glide.with(mContext)
                            .load(AppConstants.Attendees_IMAGE_PATH + imageNames.get(i))
                            .apply(new RequestOptions().placeholder(R.drawable.dp))
                            .into(image);
                } else {
                    Glide
                            .with(mContext)
                            .load(R.drawable.dp)
                            .thumbnail(0.5f)
                            .into(image);

                }

                // An avatar is added only while the strip holds fewer than five children; each
                // later name sets the count to the overflow instead. With an empty strip and eight
                // names, indices 0 to 4 are added and the label reads "+ 3"; with five or fewer
                // names it stays hidden.
                if (holder.linearimagelayout.getChildCount() < 5) {
                    holder.linearimagelayout.addView(relativeLayout, i);
                    holder.tv_count.setVisibility(View.GONE);
                } else {
                    holder.tv_count.setVisibility(View.VISIBLE);
                    holder.tv_count.setText("+ " + (imageNames.size() - 5));
                }
            }
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }

        // Tapping the strip opens the attendee popup for this session's getUserAgendaData.
        holder.linearimagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow(mContext, agendaList.getUserAgendaData());

            }
        });
        holder.tv_duration.setText(agendaList.getSt_time() + " - " + agendaList.getEt_time());
        // A my_agenda of "0" means the session is not in the user's agenda, so plus shows; any
        // other value shows minus. The replies set it to "1" on add and "0" on remove.
        if (agendaList.getMy_agenda().equals("0")) {

            holder.plus.setVisibility(View.VISIBLE);
            holder.minus.setVisibility(View.GONE);
        } else {

            holder.minus.setVisibility(View.VISIBLE);
            holder.plus.setVisibility(View.GONE);
        }

        // Opens the session detail. The AgendaList goes through putExtra, so it must be
        // Serializable or Parcelable.
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AgendaDetailActivity.class);
                intent.putExtra("agenda_time", AppUtils.getConvertedAgendaDate(agendaList.getSt_date()));
                intent.putExtra("agenda__id", agendaList.getId());
                intent.putExtra("agenda_detail", agendaList);
                mContext.startActivity(intent);
            }
        });




        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the calendar permission check passes. Offline only a message
                // is shown. Otherwise the icons flip at once, and the calendar event is deleted
                // when the server has removed the session.
                if (AppUtils.CheckCalendarPermission(mContext)) {
                    Log.e("minus",
                            AppPreferenceUtils.getSId(mContext) + " " + AppPreferenceUtils.getEId(mContext) + " " + AppPreferenceUtils.getPId(mContext) + " " + agendaList.getId());
                    if (AppUtils.isConnectivityAvailable(mContext)) {
                        doRemoveAgenda(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), agendaList);
                    } else {
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        return;
                    }
                    // This flip is only visual. When the reply arrives, notifyDataSetChanged
                    // rebinds the row from my_agenda, so an error or non-200 reply brings the
                    // minus icon back.
                    finalHolder.plus.setVisibility(View.VISIBLE);
                    finalHolder.minus.setVisibility(View.GONE);
                }
            }
        });


        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as minus: offline only a message is shown. Otherwise the add is
                // sent, the calendar editor opens and the icons flip before the server replies.
                if (AppUtils.CheckCalendarPermission(mContext)) {
                    Log.e("plus",
                            AppPreferenceUtils.getSId(mContext) + " " + AppPreferenceUtils.getEId(mContext) + " " + AppPreferenceUtils.getPId(mContext) + " " + agendaList.getId());
                    if (AppUtils.isConnectivityAvailable(mContext)) {
                        doAddAgenda(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), agendaList);
                    } else {
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        return;
                    }


                    long calID = agendaList.getEvent_id();
                    Date startDate = null;
                    Date endDate = null;
                    // 'Z' is quoted, so it is matched as a literal character; the formatter's zone
                    // is set to UTC so the timestamp is read as the UTC time it is.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");

                    Calendar calStart = Calendar.getInstance();

                    Calendar calEnd = Calendar.getInstance();


                    // Dates of another form open no calendar editor; the add is already sent.
                    try {
                        startDate = formatter.parse(agendaList.getStartDate());
                        endDate = formatter.parse(agendaList.getEndDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }

                    Calendar beginTime = Calendar.getInstance();
                    calStart.setTime(startDate);
                    Log.e("dt = ", "" + startDate);
                    beginTime.set(calStart.get(Calendar.YEAR),
                            calStart.get(Calendar.MONTH),
                            calStart.get(Calendar.DAY_OF_MONTH),
                            calStart.get(Calendar.HOUR_OF_DAY), calStart.get(Calendar.MINUTE));
                    Calendar endTime = Calendar.getInstance();
                    calEnd.setTime(endDate);
                    Log.e("dt1 = ", "" + endDate);
                    endTime.set(calEnd.get(Calendar.YEAR),
                            calEnd.get(Calendar.MONTH),
                            calEnd.get(Calendar.DAY_OF_MONTH),
                            calEnd.get(Calendar.HOUR_OF_DAY), calEnd.get(Calendar.MINUTE));
                    // ACTION_EDIT with the event MIME type opens the calendar app's event editor,
                    // prefilled from the extras below.
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.putExtra("calendar_id", agendaList.getEvent_id());
                    // The begin and end extras are the parsed instants in epoch millis.
                    // removeCalenderEvent later looks up the event by this title and the same
                    // start millis.
                    intent.putExtra("beginTime", calStart.getTimeInMillis());
                    intent.putExtra("allDay", false);
                    // COUNT=1 keeps the prefilled event to this one session.
                    intent.putExtra("rrule", "FREQ=YEARLY;COUNT=1");
                    intent.putExtra("endTime", calEnd.getTimeInMillis());
                    intent.putExtra("title", agendaList.getName());
                    mContext.startActivity(intent);
                    // As with minus, the row is redrawn from my_agenda when the reply arrives. A
                    // ParseException above returns before this flip, so that row keeps the plus
                    // icon until the reply redraws it.
                    finalHolder.plus.setVisibility(View.GONE);
                    finalHolder.minus.setVisibility(View.VISIBLE);
                }
            }
        });


        return view;
    }

    /**
     * Opens a full-screen popup listing the attendees. Any exception while building it is
     * printed and swallowed.
     */
    private void initiatePopupWindow(final Context mContext, List<UserAgendaData> attendees) {
        try {
// We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.agenda_popup_layout, null);
            final PopupWindow mPopupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            ImageView close = (ImageView) popupView.findViewById(R.id.close);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopupWindow.dismiss();
                        }
                    }
            );
            // The window is shown first. update() then applies the outside-touch and focus
            // settings to the window that is already showing.
            mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();

            // The attendee list is filled after the popup is shown, in a vertical RecyclerView
            // with VerticalSpaceItemDecoration(18) between items.
            RecyclerView popuplist = (RecyclerView) popupView.findViewById(R.id.recyclerViewpopup);
            popuplist.setLayoutManager(new LinearLayoutManager(mContext));
            popuplist.setItemAnimator
                    (new DefaultItemAnimator());

            popuplist.addItemDecoration(new VerticalSpaceItemDecoration(18));

            AteendeesPopupdadpter popupAdapter = new AteendeesPopupdadpter(mContext, attendees);
            popupAdapter.notifyDataSetChanged();
            popuplist.setAdapter(popupAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes the calendar events with the session's title and start time, as plus prefilled
     * them; rows is 0 if no such event exists.
     */
    private void removeCalenderEvent(AgendaList agendaList) {
        ContentResolver cr = mContext.getContentResolver();
        Uri EVENTS_URI = Uri.parse("content://com.android.calendar/events");

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // dtstart is matched as the decimal string of epoch millis from getStartDate parsed as
            // UTC. An event with another start or title is left alone, and an unparseable date
            // deletes nothing.
            int rows = cr.delete(EVENTS_URI, "title = ? AND dtstart = ?", new String[]{agendaList.getName(), String.valueOf(formatter.parse(agendaList.getStartDate()).getTime())});
            Log.e("DEBUG_TAG", "Rows deleted: " + rows);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * The request runs on a new thread and its result is delivered on the main thread, where the
     * HUD and toasts are touched. A 200 marks the session added and shows the server's reply
     * message, any other code is turned into a message by ErrorFactory, a null response shows
     * nothing and an error shows the connection message. The rows are then drawn again from
     * their flags.
     */
    private void doAddAgenda(String sId, String eId, String pId, final AgendaList agendaList) {
        Observable<Response<AddAgendaContainer>> addAgenda = mApiService.addAgenda(sId, eId, pId, String.valueOf(agendaList.getId()));
        // The HUD is shown before subscribing and dismissed in onError or onNext. onCompleted does
        // nothing, because Retrofit's Response observable delivers a single onNext or an onError.
        showProgressDialog();

        addAgenda.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AddAgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Response<AddAgendaContainer> addAgendaContainerResponse) {
                        dismissProgressDialog();

                        if (addAgendaContainerResponse != null) {
                            // Only exactly 200 counts as success; a 201 or 204 goes to
                            // ErrorFactory like any failure code.
                            if (addAgendaContainerResponse.code() == 200) {
                                // Set before the redraw at the end of onNext, so the row rebinds
                                // with the minus icon.
                                agendaList.setMy_agenda("1");
                                Log.e("minus", addAgendaContainerResponse.body() + " " + addAgendaContainerResponse.code());
                                AddAgendaContainer addAgendaContainer = addAgendaContainerResponse.body();
                                if (addAgendaContainer != null) {
                                    AppUtils.showToast(mContext, addAgendaContainer.getReplyMsg().toString());
                                }

                            } else {
                                // Fully qualified because a bare Error would mean java.lang.Error.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(addAgendaContainerResponse.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }

                        }
                        // Runs for every reply, a null one included, so the icons flipped in the
                        // click handler are replaced by whatever the flag now says.
                        notifyDataSetChanged();
                    }
                });
    }



    private void showProgressDialog() {
        mProgressDialog.show();
    }

    /**
     * Called from both onNext and onError, on the main thread that observeOn selects.
     */
    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }


    /**
     * Mirrors doAddAgenda for removal, with the same threading and response handling; a 200 also
     * deletes the session's calendar event.
     */
    private void doRemoveAgenda(String sId, String eId, String pId, final AgendaList agendaList) {

        Observable<Response<RemoveAgendaContainer>> removeAgenda = mApiService.removeAgenda(sId, eId, pId, String.valueOf(agendaList.getId()));
        showProgressDialog();

        removeAgenda.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RemoveAgendaContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Response<RemoveAgendaContainer> removeAgendaContainerResponse) {
                        dismissProgressDialog();


                        if (removeAgendaContainerResponse != null) {
                            // Only exactly 200 counts; any other code goes to ErrorFactory and
                            // leaves my_agenda at its old value.
                            if (removeAgendaContainerResponse.code() == 200) {
                                agendaList.setMy_agenda("0");
                                // The calendar event is deleted only after the server confirms, so
                                // a failed removal leaves the event in place.
                                removeCalenderEvent(agendaList);
                                Log.e("minus", removeAgendaContainerResponse.body() + " " + removeAgendaContainerResponse.code());
                                RemoveAgendaContainer removeAgendaContainer = removeAgendaContainerResponse.body();
                                if (removeAgendaContainer != null) {
                                    AppUtils.showToast(mContext, removeAgendaContainer.getReplyMsg().toString());
                                }

                            } else {
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(removeAgendaContainerResponse.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }

                        }
                        // The redraw restores the icons from my_agenda, whatever the reply was.
                        notifyDataSetChanged();
                    }
                });
    }

}

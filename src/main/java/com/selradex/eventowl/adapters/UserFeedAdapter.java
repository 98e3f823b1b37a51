/*
 * Backs a ListView of feed posts. Each row shows the poster's avatar, the agenda and feed names, a
 * description, an optional feed image, comment and like counts, and a strip of liker avatars.
 * getView wires three taps per row: the comment area opens CommentActivity, the heart sends a like
 * request through ApiService, and the liker strip opens a popup listing the likers. A successful
 * like updates the FeedList item in place and calls notifyDataSetChanged, so rows are rebuilt from
 * the shared list. Both the comment tap and a successful like store the row position in the static
 * AppConstants.userfeedposition.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.CommentActivity;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.AgendaPopupList;
import com.selradex.eventowl.models.feed.FeedLikesContainer;
import com.selradex.eventowl.models.feed.FeedList;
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

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserFeedAdapter extends BaseAdapter {

    public int countlike;
    KProgressHUD mProgressDialog;
    Context context;
    ImageView image;
    String dot, more;
    LayoutInflater inflater;
    /**
     * Row count taken once from the list size in the constructor, so items appended to mList later
     * are not reported by getCount.
     */
    int count;
    /**
     * The caller's list itself rather than a copy, so like responses change items the caller also
     * holds.
     */
    ArrayList<FeedList> mList;
    ArrayList<AgendaPopupList> agendaPopupList;
    private Typeface monostSemiBold;
    private Typeface monostRegular;
    private Context mContext;
    private ApiService mApiService;

    /**
     * Needs a non-null list and context. Builds the fonts, the API client and one cancellable
     * spinner HUD that dims the screen by half; every like request reuses that HUD.
     */
    public UserFeedAdapter(ArrayList<FeedList> list, Context context) {
        this.mContext = context;
        this.mList = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.count = list.size();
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        }

        // Whatever holder a recycled view carried, a fresh row is inflated and bound on every
        // call, so no liker avatars or listeners carry over from an earlier row.
        holder = new ViewHolder();
        view = inflater.inflate(R.layout.feed_list_row, null);

        holder.mainRlayout = (RelativeLayout) view.findViewById(R.id.mainRlayout);
        holder.r_comment = (RelativeLayout) view.findViewById(R.id.r_comment);
        holder.r_heart = (RelativeLayout) view.findViewById(R.id.r_heart);
        holder.linearimagelayout = (LinearLayout) view.findViewById(R.id.linearimagelayout);
        holder.img_avatar = (ImageView) view.findViewById(R.id.img_avatar);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        holder.tv_click = (TextView) view.findViewById(R.id.tv_click);
        holder.tv_disc = (TextView) view.findViewById(R.id.tv_disc);
        holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
        holder.tv_h_count = (TextView) view.findViewById(R.id.tv_h_count);
        holder.demoImage = (ImageView) view.findViewById(R.id.demoImage);
        holder.img_com = (ImageView) view.findViewById(R.id.img_com);
        holder.img_heart = (ImageView) view.findViewById(R.id.img_heart);

        view.setTag(holder);

        // The final reference is captured by the click listeners below, so each listener acts on
        // the item for this position.
        final FeedList feedlist = mList.get(position);

        holder.tv_name.setTypeface(monostSemiBold);
        holder.tv_time.setTypeface(monostRegular);
        holder.tv_count.setTypeface(monostRegular);
        holder.tv_h_count.setTypeface(monostRegular);
        holder.tv_click.setTypeface(monostRegular);

        // An image name that is null, empty or the literal text "null" falls back to the bundled
        // dp drawable. Any other name is appended to the user image base path.
        if ((feedlist.getUser_image() != null) && !(feedlist.getUser_image().equals("")) && !(feedlist.getUser_image().equals("null"))) {
            Glide.with(mContext).load(AppConstants.UserimgPath_Path + feedlist.getUser_image()).thumbnail(0.5f).into(holder.img_avatar);
        } else {
            Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(holder.img_avatar);
        }

        // A per-row copy of the likers, captured by the heart and popup listeners.
        final ArrayList<LikeData> likeData = new ArrayList<>();
        likeData.addAll(feedlist.getLikeData());

        holder.tv_name.setText(feedlist.getAgenda_name());
        holder.tv_click.setText(feedlist.getFeed_name());
        // Prefixing an empty string turns the number into text, so setText does not treat it as a
        // string resource id.
        holder.tv_count.setText("" + feedlist.getComments());
        holder.tv_h_count.setText("" + feedlist.getLikes());
        holder.tv_disc.setText(feedlist.getFeed_description());

        // Uses the same null, empty or "null" test as the avatar, but loads from the feed image
        // base path.
        if ((feedlist.getFeed_image() != null) && !(feedlist.getFeed_image().equals("")) && !(feedlist.getFeed_image().equals("null"))) {
            Log.e("getFeed_image else", AppConstants.FeedimgPath_Path + feedlist.getFeed_image());
            String userImagePath = AppConstants.UserimgPath_Path + feedlist.getUser_image();
            Glide.with(mContext).load(AppConstants.FeedimgPath_Path + feedlist.getFeed_image()).thumbnail(0.5f).into(holder.demoImage);
        } else {
            Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(holder.demoImage);
        }

        // A liked value of 1 shows the filled heart; any other value, including 0, shows
        // heart_black.
        if (feedlist.getLiked() == 1) {
            Glide.with(mContext).load(R.mipmap.heart).thumbnail(0.5f).into(holder.img_heart);
        } else {
            Glide.with(mContext).load(R.mipmap.heart_black).thumbnail(0.5f).into(holder.img_heart);
        }

        // Every liker gets an inflated layout and an image load, but the strip stops taking views
        // once it holds six children. For example, with nine likers nine avatars are loaded and
        // only six are added.
        if (likeData != null && likeData.size() != 0) {
            for (int i = 0; i < likeData.size(); i++) {
                RelativeLayout layout = (RelativeLayout) View.inflate(mContext, R.layout.image_layout, null);
                image = (ImageView) layout.findViewById(R.id.dy_img);

                if ((likeData.get(i).getUser_image() != null) && !(likeData.get(i).getUser_image().equals("")) && !(likeData.get(i).getUser_image().equals("null"))) {
                    Glide.with(mContext).load(AppConstants.UserimgPath_Path + likeData.get(i).getUser_image()).thumbnail(0.5f).into(image);
                } else {
                    Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(image);
                }

                // Only the first six liker avatars are shown
                if (holder.linearimagelayout.getChildCount() < 6)
                    holder.linearimagelayout.addView(layout, i);
            }

        }

        holder.r_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records which row was opened before starting CommentActivity, and passes the
                // feed id as a string extra.
                AppConstants.userfeedposition = position;
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("feed_id", String.valueOf(feedlist.getFeed_id()));
                mContext.startActivity(intent);
            }
        });

        holder.r_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without connectivity only a toast is shown and no request is sent. Otherwise the
                // ids saved in preferences are sent together with this feed's id.
                if (AppUtils.isConnectivityAvailable(mContext)) {
                    doLikesFeed(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext),
                            String.valueOf(feedlist.getFeed_id()), feedlist, likeData, position);
                } else {
                    AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
                }
            }
        });

        holder.linearimagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the popup the whole liker copy, including likers left out of the
                // six-avatar strip.
                initiatePopupWindow(mContext, likeData);
            }
        });

        return view;
    }

    /**
     * Shows a full-screen popup holding a RecyclerView of the given likers. Any exception while
     * building it is printed, and the rest of the setup is skipped.
     */
    private void initiatePopupWindow(Context context, ArrayList<LikeData> likeData) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.agenda_popup_layout, null);

            PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            // These flags are set after showAtLocation, so update() is needed to apply them to a
            // window that is already showing.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();

            RecyclerView popuplist = (RecyclerView) popupView.findViewById(R.id.recyclerViewpopup);
            popuplist.setLayoutManager(new LinearLayoutManager(context));
            popuplist.setItemAnimator(new DefaultItemAnimator());
            // Adds 18 units of vertical spacing between popup rows.
            popuplist.addItemDecoration(new VerticalSpaceItemDecoration(18));
            // Refilled with fixed entries each time the popup opens.
            agendaPopupList = new ArrayList<>();
            prepairdata();

            AgendaPopupAdapter popupAdapter = new AgendaPopupAdapter(context, likeData);
            popupAdapter.notifyDataSetChanged();
            popuplist.setAdapter(popupAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the HUD, runs the like call on a new thread and handles the result on the main thread.
     * Both onNext and onError dismiss the HUD.
     */
    public void doLikesFeed(String sId, String eId, String pId, String fid, final FeedList feedlist, final ArrayList<LikeData> likeData, final int position) {
        Observable<Response<FeedLikesContainer>> likefeed = mApiService.getLikeFeed(sId, eId, pId, fid);
        showProgressDialog();
        likefeed.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<FeedLikesContainer>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error raised by the request ends here with the no-internet toast, whatever
                // its cause.
                dismissProgressDialog();
                AppUtils.showToast(mContext, mContext.getString(R.string.check_internet));
            }

            @Override
            public void onNext(Response<FeedLikesContainer> response) {
                dismissProgressDialog();
                if (response != null) {
                    // On HTTP 200 with a body, the server's status and count overwrite the item's
                    // liked flag and likes. notifyDataSetChanged then rebuilds the rows, so a
                    // status of 1 with a count of 5 shows the filled heart and "5".
                    if (response.code() == 200) {
                        final FeedLikesContainer feedLikesContainer = response.body();
                        if (feedLikesContainer != null) {
                            feedlist.setLiked(feedLikesContainer.getStatus());
                            feedlist.setLikes(feedLikesContainer.getLikeCount());
                            AppConstants.userfeedposition = position;
                            // The server's reply message is shown as a toast.
                            AppUtils.showToast(mContext, feedLikesContainer.getReplyMsg().toString());
                            notifyDataSetChanged();
                        }
                    } else {
                        // Any status code other than 200 is turned into a user message by
                        // ErrorFactory.
                        com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                        AppUtils.showToast(mContext, error.getMessage().toString());
                    }
                }
            }
        });
    }

    /**
     * Appends fourteen fixed name and label pairs: seven distinct names, each added twice, all
     * with the same label.
     */
    private void prepairdata() {

        agendaPopupList.add(new AgendaPopupList("Rory Delane", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Kit Marsh", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Ned Orwin", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Lena Brook", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Ivo Pratt", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Tessa Quill", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Omar Vell", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Rory Delane", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Kit Marsh", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Ned Orwin", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Lena Brook", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Ivo Pratt", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Tessa Quill", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Omar Vell", "innovations"));
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Holds one row's views; it is attached as the row's tag right after inflation.
     */
    public class ViewHolder {
        TextView tv_name, tv_time, tv_click, tv_disc, tv_count, tv_h_count;
        ImageView demoImage, img_avatar, img_com, img_heart;
        RelativeLayout mainRlayout, r_comment, r_heart;
        LinearLayout linearimagelayout;
    }
}

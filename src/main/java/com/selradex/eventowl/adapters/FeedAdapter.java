/*
 * Binds a list of feed posts to rows for an AdapterView. Each row shows the poster's avatar, name,
 * agenda name, comment and like counts, an optional description, the post image, a filled or empty
 * heart for the current user's like, and a strip of liker avatars. The adapter keeps its own copy
 * of the posts, and addMoreItem appends further pages and redraws. Tapping a row's name or avatar
 * opens the agenda detail screen. Tapping the comment area stores the row position in a shared
 * static field and opens the comment screen, and tapping the liker strip opens a full-screen popup
 * listing every liker.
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
import android.view.WindowManager;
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
import com.selradex.eventowl.activities.CommentActivity;
import com.selradex.eventowl.interfaces.FeedFragmentListener;
import com.selradex.eventowl.models.AgendaPopupList;
import com.selradex.eventowl.models.feed.FeedList;
import com.selradex.eventowl.models.feed.LikeData;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ImageView image;
    ArrayList<AgendaPopupList> agendaPopupList;
    private Context mContext;
    private Typeface monostSemiBold;
    private Typeface monostRegular;
    String dot;
    FeedFragmentListener feedFragmentListener;
    String more;
    private ApiService mApiService;
    KProgressHUD mProgressDialog;
    /**
     * Owned copy of the posts: the constructor copies the caller's list into it, so later changes
     * to that list are not seen unless they are passed through addMoreItem.
     */
    private ArrayList<FeedList> mList = new ArrayList<>();
    int count;

    /**
     * Loads the two Montserrat typefaces once so getView can reuse them for every row. It also
     * fetches the shared API service and builds a spinner HUD that the user can cancel and that
     * dims the screen behind it by half.
     */
    public FeedAdapter(ArrayList<FeedList> feedList, Context context) {
        this.mList.clear();
        this.mList.addAll(feedList);
        this.mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.count = feedList.size();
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
     * Appends a further page after the existing posts, leaving earlier positions unchanged, and
     * asks attached views to redraw; an empty list only triggers the redraw.
     */
    public void addMoreItem(List<FeedList> feedList) {
        mList.addAll(feedList);
        Log.e("mlist_count " , "" + mList.size());
        notifyDataSetChanged();

    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself rather than the post at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;

        if (convertView != null) {
            FeedAdapter.ViewHolder holder = (FeedAdapter.ViewHolder) convertView.getTag();
        }
        final FeedAdapter.ViewHolder holder = new FeedAdapter.ViewHolder();

        rowView = inflater.inflate(R.layout.feed_list_row, null);

        holder.mainRlayout = (RelativeLayout) rowView.findViewById(R.id.mainRlayout);
        holder.r_comment = (RelativeLayout) rowView.findViewById(R.id.r_comment);
        holder.r_heart = (RelativeLayout) rowView.findViewById(R.id.r_heart);
        holder.linearimagelayout = (LinearLayout) rowView.findViewById(R.id.linearimagelayout);

        holder.img_avatar = (ImageView) rowView.findViewById(R.id.img_avatar);

        holder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
        holder.tv_time = (TextView) rowView.findViewById(R.id.tv_time);
        holder.tv_click = (TextView) rowView.findViewById(R.id.tv_click);
        holder.tv_disc = (TextView) rowView.findViewById(R.id.tv_disc);
        holder.tv_count = (TextView) rowView.findViewById(R.id.tv_count);
        holder.tv_h_count = (TextView) rowView.findViewById(R.id.tv_h_count);
        holder.demoImage = (ImageView) rowView.findViewById(R.id.demoImage);
        holder.img_com = (ImageView) rowView.findViewById(R.id.img_com);
        holder.img_heart = (ImageView) rowView.findViewById(R.id.img_heart);

        rowView.setTag(holder);

        final FeedList feedlist = mList.get(position);
        holder.tv_name.setTypeface(monostSemiBold);
        holder.tv_time.setTypeface(monostRegular);
        holder.tv_count.setTypeface(monostRegular);
        holder.tv_h_count.setTypeface(monostRegular);
        holder.tv_click.setTypeface(monostRegular);


        // Only a non-empty image name that is not the literal text "null" is appended to the user
        // image base path; in every other case the bundled default picture is shown.
        if (feedlist.getUser_image() != null && !feedlist.getUser_image().equals("") && !feedlist.getUser_image().equals("null")) {
            Glide.with(mContext)
                    .load(AppConstants.UserimgPath_Path + feedlist.getUser_image())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.dp))
                    .into(holder.img_avatar);
        } else {
            Log.e("userimage", "if");
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.dp))
                    .into(holder.img_avatar);
        }

        // Copied into a final local so the popup click handler below can capture this row's
        // likers.
        final ArrayList<LikeData> likeData = new ArrayList<>();
        likeData.addAll(feedlist.getLikeData());

        holder.tv_name.setText(feedlist.getFeed_name());
        holder.tv_click.setText(feedlist.getAgenda_name());
        holder.tv_count.setText("" + feedlist.getComments());
        holder.tv_h_count.setText("" + feedlist.getLikes());
        holder.tv_disc.setText(feedlist.getFeed_description());
        Log.e("Feeddescription", "" + feedlist.getFeed_description());

        // A post with a null or empty description hides the text view entirely, so it takes no
        // space in the row.
        if (feedlist.getFeed_description() == null || feedlist.getFeed_description().equals("")) {
            holder.tv_disc.setVisibility(View.GONE);

        }

        // Same missing-image rule as the avatar, using the feed image base path; thumbnail(0.5f)
        // first shows a half-resolution version while the full image loads.
        if (feedlist.getFeed_image() != null && !feedlist.getFeed_image().equals("") && !feedlist.getFeed_image().equals("null")) {
            Glide.with(mContext)
                    .load(AppConstants.FeedimgPath_Path + feedlist.getFeed_image())
                    .thumbnail(0.5f)
                    .into(holder.demoImage);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .thumbnail(0.5f)
                    .into(holder.demoImage);
        }


        //--- set image on basis on like

        if (feedlist.getLiked() == 1) {
            // Only a liked value of exactly 1 shows the filled heart; 0 or any other value shows
            // the empty one.
            Glide.with(mContext)
                    .load(R.mipmap.heart)
                    .thumbnail(0.5f)
                    .into(holder.img_heart);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.unfill_heart)
                    .thumbnail(0.5f)
                    .into(holder.img_heart);
        }


        //--- set like images

        if (likeData != null && likeData.size() != 0) {

            // Inflates one avatar view per liker, but the strip accepts them only while it holds
            // fewer than six children. With nine likers and an empty strip, avatars 0 to 5 are
            // added at indices 0 to 5, and the last three have their images requested but are
            // never attached.
            for (int i = 0; i < likeData.size(); i++) {

                RelativeLayout imagelayout = (RelativeLayout) View.inflate(mContext, R.layout.image_layout, null);
                image = (ImageView) imagelayout.findViewById(R.id.dy_img);

                if (likeData.get(i).getUser_image() != null && !likeData.get(i).getUser_image().equals("") && !likeData.get(i).getUser_image().equals("null")) {
                    Glide.with(mContext)
                            .load(AppConstants.UserimgPath_Path + likeData.get(i).getUser_image())
                            .thumbnail(0.5f)
                            .into(image);
                } else {
                    Glide.with(mContext)
                            .load(R.drawable.dp)
                            .thumbnail(0.5f)
                            .into(image);
                }

                if (holder.linearimagelayout.getChildCount() < 6) {

                    // Inserting at index i keeps the avatars in the same order as the like list.
                    holder.linearimagelayout.addView(imagelayout, i);

                }

            }

        }


        // The name and the avatar both open the agenda detail screen for the post's agenda, passed
        // under the "agenda__id" key.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, AgendaDetailActivity.class);
                intent.putExtra("agenda__id", feedlist.getAgenda_id());
                mContext.startActivity(intent);

            }
        });

        holder.img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AgendaDetailActivity.class);
                intent.putExtra("agenda__id", feedlist.getAgenda_id());
                mContext.startActivity(intent);
            }
        });

        holder.r_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the tapped row's position in a shared static field before leaving; the
                // comment screen itself receives only the feed id, as a string extra.
                AppConstants.position = position;
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("feed_id", String.valueOf(feedlist.getFeed_id()));
                mContext.startActivity(intent);

            }
        });


        // Tapping the avatar strip lists every liker of this post in a popup, not only the six
        // shown inline.
        holder.linearimagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initiatePopupWindow(mContext,likeData);

            }
        });

        return rowView;
    }

    /**
     * Inflates the popup layout into a full-screen PopupWindow centred on screen, with a close
     * icon that dismisses it, then fills its RecyclerView with one entry per liker. Any exception
     * while building or showing the popup is printed and swallowed, so the tap then shows nothing
     * further.
     */
    private void initiatePopupWindow(Context mContext, ArrayList<LikeData> likeData) {

        try {

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.agenda_popup_layout, null);
            final PopupWindow mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            ImageView close = (ImageView) popupView.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mPopupWindow.dismiss();

                }
            });

            // Outside touch and focus are set after the window is shown, so update() is needed to
            // apply them to the window already on screen.
            mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();

            RecyclerView popuplist = (RecyclerView) popupView.findViewById(R.id.recyclerViewpopup);
            popuplist.setLayoutManager(new LinearLayoutManager(mContext));
            popuplist.setItemAnimator(new DefaultItemAnimator());
            // Adds a vertical spacing value of 18 between popup rows through
            // VerticalSpaceItemDecoration.
            popuplist.addItemDecoration(new VerticalSpaceItemDecoration(18));

            agendaPopupList = new ArrayList<>();
            prepairdata();

            // The popup adapter is built from the like data passed in, which is the same list the
            // row captured.
            AgendaPopupAdapter popupAdapter = new AgendaPopupAdapter(mContext, likeData);
            popupAdapter.notifyDataSetChanged();
            popuplist.setAdapter(popupAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends fourteen fixed name and topic entries to agendaPopupList, with the same seven
     * entries added twice.
     */
    private void prepairdata() {

        agendaPopupList.add(new AgendaPopupList("Tovin Arlo", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Mira Quell", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Desh Corrin", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Lio Brandt", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Nessa Orlo", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Pim Valder", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Rhea Tamsin", "innovations"));


        agendaPopupList.add(new AgendaPopupList("Tovin Arlo", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Mira Quell", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Desh Corrin", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Lio Brandt", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Nessa Orlo", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Pim Valder", "innovations"));

        agendaPopupList.add(new AgendaPopupList("Rhea Tamsin", "innovations"));

    }


    /**
     * Shows the spinner HUD built in the constructor; dismissProgressDialog hides it again.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Per-row view references, filled by getView and stored as the row view's tag.
     */
    public class ViewHolder {
        //Holds values for actual views
        RelativeLayout mainRlayout, r_heart, r_comment;
        LinearLayout linearimagelayout;
        ImageView demoImage, img_avatar, img_heart, img_com;


        TextView tv_name, tv_time, tv_disc, tv_click, tv_count, tv_h_count;


    }
}

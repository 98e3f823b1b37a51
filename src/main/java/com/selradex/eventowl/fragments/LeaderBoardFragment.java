/*
 * Shows a leaderboard screen made of a two-page pager (ranking and earn points) under a header for
 * the signed-in user. Data arrives through the LeaderBoardListener methods. The leaderboard and
 * earn-points lists are passed on to the child page fragments, which become listeners when they
 * attach (see onAttachFragment); those listener fields stay null until then. Tab headings and
 * pager stay in step both ways: tapping a heading sets the pager item and restyles the tabs, and
 * swiping reaches onPageSelected, which applies the same styling. The header shows the user's rank
 * from the leaderboard list and name, organization, points and avatars from the profile data.
 */
package com.selradex.eventowl.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.ProfileActivity;
import com.selradex.eventowl.interfaces.EarnPointsFragmentListener;
import com.selradex.eventowl.interfaces.LeaderBoardListener;
import com.selradex.eventowl.interfaces.PageAdapterTitleListener;
import com.selradex.eventowl.interfaces.RankingFragmentListener;
import com.selradex.eventowl.interfaces.UserProfileListener;
import com.selradex.eventowl.models.EarnPoint;
import com.selradex.eventowl.models.LeaderBoard;
import com.selradex.eventowl.models.UserProfile;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppPreferenceUtils;

import java.util.ArrayList;

public class LeaderBoardFragment extends Fragment implements LeaderBoardListener {
    private static final String TAG = LeaderBoardFragment.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_Ranking)
    TextView tvRanking;
    @BindView(R.id.tv_earnpoints)
    TextView tvEarnPoints;
    @BindView(R.id.view1)
    View viewRanking;
    @BindView(R.id.view2)
    View viewEarnPoints;
    @BindView(R.id.viewother)
    View viewother;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.userlayout)
    RelativeLayout userlayout;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.tv_sno)
    TextView tv_sno;
    @BindView(R.id.img_avatarn)
    ImageView img_avatarn;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_organization)
    TextView tv_organization;
    @BindView(R.id.tv_points)
    TextView tv_points;

    @BindView(R.id.nodatafound)
    View nodatafound;

    @BindView(R.id.tv_text_points)
    TextView tv_text_points;

    private LeaderBoardAdapter mFragmentAdapter;
    /**
     * Indexed by page position, so the order must match mFragments (0 ranking, 1 earn points) and
     * the 0/1 cases in onPageSelected and the select methods.
     */
    private final String[] FRAGMENT_TITLES = new String[]{"Ranking", "Earn Points"};
    /**
     * Class names of the page fragments, created by name in the adapter's getItem; the index in
     * this list is the page index.
     */
    private ArrayList<String> mFragments;
    private ArrayList<LeaderBoard> mLeaderBoards;
    private ArrayList<EarnPoint> mEarnPoints;
    /**
     * This and mRankingListener are set by onAttachFragment when the matching child attaches;
     * before that they are null, so data is forwarded only after a null check.
     */
    private EarnPointsFragmentListener mEarnPointsListener;
    private RankingFragmentListener mRankingListener;

    /**
     * Loaded once in onCreate; the selected tab heading gets the semibold face and the other
     * heading the regular one.
     */
    private Typeface tabSelectedFace;
    private Typeface tabUnSelectedFace;

    private UserProfileListener mUserProfileListener;

    public LeaderBoardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the context for Glide, preferences and intents in every
        // later call.
        mContext = getActivity();
        tabSelectedFace = OwlTypeFaces.getMontserratSemiBold(mContext);
        tabUnSelectedFace = OwlTypeFaces.getMontserratRegular(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, null);
        // Must run before any bound view field is touched below, or those fields are still null.
        ButterKnife.bind(this, view);
        // With a saved image name, the URL is the stored image path followed by that name; with
        // none, the bundled default drawable is shown.
        if (AppPreferenceUtils.getProfileImage(mContext) != null && !AppPreferenceUtils.getProfileImage(mContext).equals("")) {
            Glide.with(mContext)
                    .load(AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext))
                    .thumbnail(0.5f)
                    .into(img_avatar);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .thumbnail(0.5f)
                    .into(img_avatar);
        }

        // Stays visible until a tab is first styled, since both tab-style methods hide it.
        viewother.setVisibility(View.VISIBLE);


        // Must be filled before the adapter is built, because the adapter copies this reference in
        // its field initializer.
        mFragments = new ArrayList<String>();
        mFragments.add(RankingFragment.class.getName());
        mFragments.add(EarnPointsFragment.class.getName());
        mFragmentAdapter = new
                LeaderBoardAdapter(getChildFragmentManager(), FRAGMENT_TITLES);
        // With only two pages, a limit of 2 keeps both alive, so both child fragments are created
        // and attached early and their listeners are set before the user visits each tab.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mFragmentAdapter);
        // At this point the heading has no measured width, so the underline width is copied from
        // it after each layout pass instead.
        tvRanking.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewRanking.getLayoutParams().width = tvRanking.getWidth();
            }
        });

        return view;
    }

    /**
     * Shows the ranking underline, hides the other two underline views, swaps fonts, and copies
     * the heading's current width to the underline.
     */
    private void setRankingTabProperties() {
        viewRanking.setVisibility(View.VISIBLE);
        viewEarnPoints.setVisibility(View.GONE);
        viewother.setVisibility(View.GONE);
        tvRanking.setTypeface(tabSelectedFace);
        tvEarnPoints.setTypeface(tabUnSelectedFace);
        viewRanking.getLayoutParams().width = tvRanking.getWidth();
    }

    private void setEarnPointsTabProperties() {
        viewRanking.setVisibility(View.GONE);
        viewEarnPoints.setVisibility(View.VISIBLE);
        viewother.setVisibility(View.GONE);
        tvRanking.setTypeface(tabUnSelectedFace);
        tvEarnPoints.setTypeface(tabSelectedFace);
        viewEarnPoints.getLayoutParams().width = tvEarnPoints.getWidth();
    }

    /**
     * setCurrentItem fires onPageSelected only if the page changes, so styling is applied here too
     * for taps on the already current tab.
     */
    private void selectRankingFragment() {
        mViewPager.setCurrentItem(0);
        setRankingTabProperties();
    }

    private void selectEarnPointsFragment() {
        mViewPager.setCurrentItem(1);
        setEarnPointsTabProperties();
    }

    /**
     * Bound by the view binding as the click handler of the header avatar.
     */
    @OnClick(R.id.img_avatar)
    public void profile() {
        Intent intent = new Intent(mContext, ProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_Ranking)
    public void goToRankingFragment() {
        selectRankingFragment();
    }

    @OnClick(R.id.tv_earnpoints)
    public void goToEarnPointsFragment() {
        selectEarnPointsFragment();
    }

    @Override
    public void loadLeaderBoards(ArrayList<LeaderBoard> leaderBoardsList) {
        // The rank in the header is filled only once the ranking page has attached.
        if (mRankingListener != null) {
            nodatafound.setVisibility(View.GONE);
            //Find Position of logged in user
            for (int i = 0; i < leaderBoardsList.size(); i++) {
                Log.e("loadLeaderBoards", leaderBoardsList.get(i).getEmail() + " " + i);

                if (leaderBoardsList.get(i).getEmail().equals(AppPreferenceUtils.getEmail(getActivity()))) {
                    Log.e("loadLeaderBoards if", leaderBoardsList.get(i).getEmail() + " " + i);
                    tv_sno.setText(Integer.toString(i + 1));
                    break;
                } else {
                    tv_sno.setText("");
                    Log.e("loadLeaderBoards after", leaderBoardsList.get(i).getEmail() + " " + i);

                }
            }
            // The unchanged list is then handed to the ranking page.
            mRankingListener.loadLeaderBoards(leaderBoardsList);

        } else {
            if (leaderBoardsList.size() < 0) {
                mRankingListener.noData();
            }

        }

    }

    @Override
    public void loadEarnPoints(ArrayList<EarnPoint> earnPoints) {
        // Dropped silently if the earn-points page has not attached yet.
        if (mEarnPointsListener != null) {
            mEarnPointsListener.loadEarnPoints(earnPoints);
        }
    }

    @Override
    public void loadUserProfile(ArrayList<UserProfile> list) {
        // Only the first entry is used, and an empty list leaves the header as it was. The image
        // name is saved first so that later onCreateView calls show it in the header avatar.
        if (list.isEmpty()) return;
        AppPreferenceUtils.setProfileImage(mContext, list.get(0).getImage());
        // Reads the value just saved, so the header avatar follows the same image/default rule as
        // in onCreateView.
        if (AppPreferenceUtils.getProfileImage(mContext) != null && !AppPreferenceUtils.getProfileImage(mContext).equals("")) {
            Glide.with(mContext)
                    .load(AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext))
                    .thumbnail(0.5f)
                    .into(img_avatar);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .thumbnail(0.5f)
                    .into(img_avatar);
        }


        tv_name.setText(list.get(0).getFname() + " " + list.get(0).getLname());
        tv_organization.setText(list.get(0).getCompanyName());

        // Non-null points are shown through string concatenation; otherwise "0" is set but both
        // points views become INVISIBLE, which keeps their layout space unlike GONE.
        if (list.get(0).getPoints()!= null && !list.get(0).equals("")) {
            tv_points.setText(list.get(0).getPoints()+ "");
            tv_points.setVisibility(View.VISIBLE);
            tv_text_points.setVisibility(View.VISIBLE);
        } else {
            tv_points.setText("0");
            tv_points.setVisibility(View.INVISIBLE);
            tv_text_points.setVisibility(View.INVISIBLE);

        }


        // The second avatar loads from the image path plus the profile's own image name, showing
        // the default drawable while it loads.
        if (list.get(0).getImage() != null && !list.get(0).getImage().equals("")) {
            Glide.with(mContext)
                    .load(AppPreferenceUtils.getImagePath(mContext) + list.get(0).getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(img_avatarn);
            Log.e("Imageview", AppPreferenceUtils.getImagePath(mContext) + list.get(0).getImage());
        } else {
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .thumbnail(0.5f)
                    .into(img_avatarn);

        }


    }

    @Override
    public void noData() {
        // Hidden again only when loadLeaderBoards runs after the ranking page has attached.
        nodatafound.setVisibility(View.VISIBLE);
    }

    // Child fragments receive the loaded data through these listeners
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Each page is cast to its listener interface, so a page that does not implement it throws
        // ClassCastException; other children are ignored, and a later attach of the same type
        // replaces the stored reference.
        if (childFragment != null) {
            if (childFragment instanceof RankingFragment) {
                mRankingListener = (RankingFragmentListener) childFragment;
            } else if (childFragment instanceof EarnPointsFragment) {
                mEarnPointsListener = (EarnPointsFragmentListener) childFragment;
            }
        }
    }

    /**
     * Doubles as the pager's page-change listener, registering itself in its constructor, so
     * mViewPager must be bound before the adapter is built.
     */
    private class LeaderBoardAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, PageAdapterTitleListener {

        /**
         * Shares the outer list, so getCount and getItem follow its contents (two pages).
         */
        private ArrayList<String> fragmentsLocal = mFragments;
        private String[] fragmentTitles;

        LeaderBoardAdapter(FragmentManager fm, String[] fragmentTitles) {
            super(fm);
            this.fragmentTitles = fragmentTitles;
            mViewPager.addOnPageChangeListener(this);
        }


        @Override
        public Fragment getItem(int position) {
            // Builds a new instance by class name through the fragment's no-argument constructor;
            // the state adapter calls this when it needs a new fragment for a position.
            return Fragment.instantiate(mContext, fragmentsLocal.get(position));
        }

        @Override
        public int getCount() {
            return fragmentsLocal.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions other than 0 and 1 change nothing.
            switch (position) {
                case 0:
                    setRankingTabProperties();
                    break;
                case 1:
                    setEarnPointsTabProperties();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions must lie within the current title array, which setTitles may replace.
            return fragmentTitles[position];
        }

        @Override
        public void setTitles(String[] titles) {
            this.fragmentTitles = titles;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

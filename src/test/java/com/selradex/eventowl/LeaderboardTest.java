/*
 * Robolectric tests of the leaderboard tab: the ranking and the user's own header, answering an
 * earn-points question, failed answers, and the no-data views. The ranking and earn-points pages
 * are child fragments of LeaderBoardFragment, found through its child fragment manager. Rows are
 * rebuilt with HomeAgendaTest.item and flattened into "rank name points" strings that the
 * assertions parse.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.HomeAgendaTest.item;
import static com.selradex.eventowl.HomeAgendaTest.page;
import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selradex.eventowl.activities.EarnPointsDetailActivity;
import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.fragments.EarnPointsFragment;
import com.selradex.eventowl.fragments.LeaderBoardFragment;
import com.selradex.eventowl.fragments.RankingFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    /**
     * Logs in with the given account, enters the event and switches Home to the leaderboard tab.
     */
    static HomeActivity leaderboard(String email, String password) {
        HomeActivity home = enterEvent(login(email, password));
        click(home.findViewById(R.id.layout_leaderboard));
        return home;
    }

    static RecyclerView list(HomeActivity home, Class<? extends Fragment> type) {
        // Child fragments live in LeaderBoardFragment's own child manager, not in Home's, so they
        // are searched there by type.
        for (Fragment f : page(home, LeaderBoardFragment.class).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The ranking as shown: one "rank name points" line per row, once it has loaded. */
    static List<String> ranking(HomeActivity home) {
        RecyclerView list = list(home, RankingFragment.class);
        // At least two rows are awaited so that comparing ranks and sorting has something to
        // check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            // The rank is the position plus one, not a value from the row; for example the third
            // row with 250 points reads "3 Some Name 250".
            rows.add((i + 1) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_points));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String header(HomeActivity home, int id) {
        return text(page(home, LeaderBoardFragment.class).getView(), id);
    }

    static int points(String row) {
        // Takes the number after the last space, so names with spaces do not matter: "3 Some Name
        // 250" gives 250.
        return Integer.parseInt(row.substring(row.lastIndexOf(' ') + 1));
    }

    static int rankOf(List<String> ranking, String name) {
        for (String row : ranking) {
            // Spaces on both sides keep the name from matching inside a longer name. The rank is
            // the first field: "3 Some Name 250" gives 3.
            if (row.contains(" " + name + " ")) {
                return Integer.parseInt(row.split(" ")[0]);
            }
        }
        throw new AssertionError(name + " not in " + ranking);
    }

    @Test
    public void tabShowsTheRankingAndMyRank() {
        HomeActivity home = leaderboard(EMAIL, PASSWORD);
        waitFor(() -> header(home, R.id.tv_name).equals("Ada Lovelace"));
        List<String> ranking = ranking(home);
        // The header's name and points must appear in the ranking at the user's own rank, and the
        // header rank must equal that position.
        assertTrue(ranking.toString(), ranking.contains(rankOf(ranking, "Ada Lovelace") + " Ada Lovelace " + header(home, R.id.tv_points)));
        assertEquals(String.valueOf(rankOf(ranking, "Ada Lovelace")), header(home, R.id.tv_sno));
        assertEquals("Analytical Engines", header(home, R.id.tv_organization));
        // Points must not increase down the list, so the ranking is sorted highest first.
        for (int i = 1; i < ranking.size(); i++) {
            assertTrue(ranking.toString(), points(ranking.get(i - 1)) >= points(ranking.get(i)));
        }
    }

    @Test
    public void answeringAnEarnPointQuestionRaisesMyPointsAndRank() throws Exception {
        HomeActivity home = leaderboard("alan@owl.example", "secret2");
        waitFor(() -> header(home, R.id.tv_name).equals("Alan Turing"));
        View points = page(home, LeaderBoardFragment.class).getView().findViewById(R.id.tv_points);
        // With zero points the header hides the points instead of showing 0.
        assertEquals("no points yet: hidden", View.INVISIBLE, points.getVisibility());
        // The rank before answering is kept; a smaller number after the answer means a move up.
        int before = rankOf(ranking(home), "Alan Turing");

        click(home.findViewById(R.id.tv_earnpoints));
        RecyclerView questions = list(home, EarnPointsFragment.class);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        View trivia = item(questions, 0);
        assertEquals("Summit trivia", text(trivia, R.id.tv_title));
        click(trivia);
        EarnPointsDetailActivity question = next(home, EarnPointsDetailActivity.class);
        assertEquals("Which city hosts the Owl Tech Summit?", text(question.getWindow().getDecorView(), R.id.tv_description));
        type(question, R.id.et_code, "Portland");
        click(question.findViewById(R.id.btn_submit));
        waitFor(question::isFinishing);
        assertEquals("Right answer, you earned 100 points", lastToast());

        SwipeRefreshLayout pull = (SwipeRefreshLayout) questions.getParent();
        // Calling setRefreshing does not notify the refresh listener, so the private listener is
        // read by reflection and called directly to reload the tab.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor(() -> points.getVisibility() == View.VISIBLE && header(home, R.id.tv_points).equals("100"));
        // The answered question drops out of the list, leaving one of the two.
        waitFor(() -> questions.getAdapter().getItemCount() == 1);
        List<String> ranking = ranking(home);
        assertTrue(ranking.toString(), rankOf(ranking, "Alan Turing") < before);
        assertEquals(String.valueOf(rankOf(ranking, "Alan Turing")), header(home, R.id.tv_sno));
    }

    @Test
    public void aFailedAnswerClosesTheSpinnerAndSaysWhy() {
        HomeActivity home = leaderboard(EMAIL, PASSWORD);
        click(home.findViewById(R.id.tv_earnpoints));
        RecyclerView questions = list(home, EarnPointsFragment.class);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        click(item(questions, 0));
        EarnPointsDetailActivity question = next(home, EarnPointsDetailActivity.class);
        type(question, R.id.et_code, "Lisbon");
        // A network failure and then a 500 are injected in turn; each must dismiss the spinner,
        // give its own toast and keep the screen open for another try.
        fault("submitAnswer", 0);
        click(question.findViewById(R.id.btn_submit));
        waitFor(() -> app().getString(R.string.check_internet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        fault("submitAnswer", 500);
        click(question.findViewById(R.id.btn_submit));
        waitFor(() -> "Server error, please try again later".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(question.isFinishing());
    }

    @Test
    public void aLoadAfterNoDataHidesTheNoDataView() throws Exception {
        HomeActivity home = leaderboard(EMAIL, PASSWORD);
        ranking(home);
        List<View> noData = new ArrayList<>();
        for (Fragment f : page(home, LeaderBoardFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof RankingFragment) {
                ((RankingFragment) f).noData();
                noData.add(f.getView().findViewById(R.id.nodatafound));
            } else if (f instanceof EarnPointsFragment) {
                ((EarnPointsFragment) f).noData();
                noData.add(f.getView().findViewById(R.id.nodatafound));
            }
        }
        assertEquals(2, noData.size());
        // LeaderBoardFragment's own no-data view is private, so it is read by reflection.
        java.lang.reflect.Field own = LeaderBoardFragment.class.getDeclaredField("nodatafound");
        own.setAccessible(true);
        View leaderNoData = (View) own.get(page(home, LeaderBoardFragment.class));
        fault("leaderboard", 0);
        home.reloadData(); // Retry, whose leaderboard load fails
        waitFor(() -> leaderNoData.getVisibility() == View.VISIBLE);
        noData.add(leaderNoData);
        // A refresh of the ranking page that succeeds must hide all three no-data views: both
        // child pages' and the parent's.
        SponsorsTest.refresh((SwipeRefreshLayout) list(home, RankingFragment.class).getParent());
        waitFor(() -> noData.get(0).getVisibility() == View.GONE && noData.get(1).getVisibility() == View.GONE
                && noData.get(2).getVisibility() == View.GONE);
    }
}

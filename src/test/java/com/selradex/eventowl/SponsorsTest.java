/*
 * Robolectric tests for the sponsor list and detail screens, reached through Home, More and
 * Sponsors. The list shows 10 sponsors and loads 12 when scrolled down, and a pull resets it to
 * the first page. The detail screen shows contact links and checks a code. The failure test uses
 * fault() and a missing active network to check that spinners close, a toast appears and paging
 * still works afterwards.
 */
package com.selradex.eventowl;

import static com.selradex.eventowl.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selradex.eventowl.activities.HomeActivity;
import com.selradex.eventowl.activities.SponsorDetailActivity;
import com.selradex.eventowl.activities.SponsorsActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SponsorsTest {

    /** Home > More > Sponsors, with its first page shown. */
    private static SponsorsActivity sponsors() {
        HomeActivity home = enterEvent();
        click(home.findViewById(R.id.layout_more));
        // The sponsors entry appears only after More is tapped, so the test waits for it. next()
        // expects the tap to have started SponsorsActivity already; otherwise it returns null.
        waitFor(() -> home.findViewById(R.id.ll_sponsors) != null);
        click(home.findViewById(R.id.ll_sponsors));
        SponsorsActivity sponsors = next(home, SponsorsActivity.class);
        // Waits for a known first-page sponsor, so callers get a loaded list.
        row(sponsors.findViewById(R.id.recyclerView), "Northwind Labs");
        return sponsors;
    }

    private static SponsorDetailActivity open(SponsorsActivity sponsors, String name) {
        click(row(sponsors.findViewById(R.id.recyclerView), name));
        return next(sponsors, SponsorDetailActivity.class);
    }

    /** What a pull on the list does: the layout shows its spinner and calls its refresh listener. */
    static void refresh(SwipeRefreshLayout pull) throws ReflectiveOperationException {
        // setRefreshing(true) only shows the spinner and does not call the listener. So the
        // private mListener is read by reflection and its onRefresh is called, as a drag would do.
        // getDeclaredField throws if the layout has no such field.
        pull.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
    }

    @Test
    public void sponsorsPageOnScrollRefreshAndOpenTheirDetail() throws Exception {
        SponsorsActivity sponsors = sponsors();
        RecyclerView list = sponsors.findViewById(R.id.recyclerView);
        // The first page holds 10 items; scrolling far down loads the rest, 12 in all, and the
        // footer progress must be hidden after.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, sponsors.findViewById(R.id.progress).getVisibility());

        list.scrollBy(0, -5000);
        // The list is scrolled back to the top before the pull. The pull must reset it to 10, and
        // paging must reach 12 again, so the reset also re-arms paging.
        refresh(sponsors.findViewById(R.id.pull_to_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, -5000);

        SponsorDetailActivity detail = open(sponsors, "Harbor Bank");
        assertEquals("Harbor Bank", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+1 503 555 0402", ((TextView) detail.findViewById(R.id.btn_phone)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_twitter).getVisibility());
        // Harbor Bank's detail shows a Twitter link but hides Facebook.
        assertEquals(View.GONE, detail.findViewById(R.id.img_facebook).getVisibility());
    }

    @Test
    public void onlyTheSponsorsOwnCodeIsAccepted() {
        SponsorDetailActivity detail = open(sponsors(), "Atlas Airlines");
        EditText code = detail.findViewById(R.id.et_code);
        // Submitting an empty code sets a field error rather than a toast.
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("Please enter answer", code.getError().toString());

        // "SPONSOR01" is rejected with "Invalid request" and the screen stays open. "sponsor03" is
        // accepted, shows the points toast and finishes the screen.
        code.setText("SPONSOR01");
        click(detail.findViewById(R.id.btn_submit));
        waitFor(() -> "Invalid request".equals(lastToast()));
        assertFalse(detail.isFinishing());
        code.setText("sponsor03");
        click(detail.findViewById(R.id.btn_submit));
        waitFor(detail::isFinishing);
        assertEquals("Code accepted, you earned 20 points", lastToast());
    }

    @Test
    public void aFailedLoadOrCodeClosesItsSpinnerSaysSoAndPagingGoesOn() throws Exception {
        SponsorsActivity sponsors = sponsors();
        RecyclerView list = sponsors.findViewById(R.id.recyclerView);
        View progress = sponsors.findViewById(R.id.progress);
        String offline = app().getString(R.string.check_internet);
        // The next-page load drops its connection: the footer progress hides and the offline toast
        // shows. Scrolling up and down again retries the load and reaches 12.
        fault("getSponsorsn", 0);
        list.scrollBy(0, 5000);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(offline, lastToast());
        list.scrollBy(0, -5000);
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        list.scrollBy(0, -5000);
        // Clears earlier toasts so that the wait below can only be met by a toast from this
        // refresh.
        ShadowToast.reset();
        fault("getSponsorsn", 0);
        refresh(sponsors.findViewById(R.id.pull_to_refresh));
        waitFor(() -> offline.equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        refresh(sponsors.findViewById(R.id.pull_to_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, scrolling must leave the footer progress hidden right away, with
        // no waiting. Once the network is restored, the next scroll pages to 12.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.scrollBy(0, 5000);
        assertEquals(View.GONE, progress.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        list.scrollBy(0, -5000);
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        list.scrollBy(0, -5000);
        SponsorDetailActivity detail = open(sponsors, "Atlas Airlines");
        ((EditText) detail.findViewById(R.id.et_code)).setText("SPONSOR01");
        ShadowToast.reset();
        // The failed code submission must show the offline toast, close its dialog and keep the
        // detail screen open.
        fault("sponsorsendCode", 0);
        click(detail.findViewById(R.id.btn_submit));
        waitFor(() -> offline.equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
    }
}

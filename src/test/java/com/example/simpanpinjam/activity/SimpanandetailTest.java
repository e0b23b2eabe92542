/*
 * Tests the savings-detail screen under Robolectric against a local HTTP server that serve()
 * starts before each test and stop() ends after it. Most tests store a member's login, open the
 * screen, and then read its rows, its mItems list, its swipe spinner or its progress dialog.
 * Anything that loads in the background is waited for with Host.await before the asserts run.
 */
package com.example.simpanpinjam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.example.simpanpinjam.Host;
import com.example.simpanpinjam.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SimpanandetailTest {
    @Before
    public void serve() throws Exception {
        Host.serve();
    }

    @After
    public void stop() {
        Host.stop();
    }

    /**
     * Logs in as the given member with school code S01, then opens the screen with a null intent,
     * so the screen gets no extras.
     */
    private Simpanandetail open(String noInduk) throws Exception {
        Host.login(RuntimeEnvironment.getApplication(), noInduk, "S01");
        return Host.open(Simpanandetail.class, null);
    }

    /**
     * The cast holds only for a plain colour background. A row with no background gives a
     * NullPointerException, and any other drawable gives a ClassCastException.
     */
    static int colour(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void listsTheMembersRowsColouredByStatus() throws Exception {
        Simpanandetail activity = open("1001");
        assertEquals("LIST TAGIHAN SIMPANAN", activity.getSupportActionBar().getTitle());
        List<View> rows = Host.rows(activity.mRecyclerView);
        // Member 1001 has three rows. The expected total in the first row, 1,593,000, is the sum
        // of the seven amounts before it: 1,500,000 + 50,000 + 25,000 + 10,000 + 5,000 + 2,000 +
        // 1,000.
        assertEquals(3, rows.size());
        assertEquals(List.of("1", "TANGGAL PEMBAYARAN (2026-01-05)", ": Rp.1,500,000", ": Rp.50,000", ": Rp.25,000",
                ": Rp.10,000", ": Rp.5,000", ": Rp.2,000", ": Rp.1,000", ": Rp.1,593,000", ": BAYAR"), Host.texts(rows.get(0)));
        // The first row, whose status is BAYAR, is purple, and the three rows expect three
        // different colours.
        assertEquals(Color.parseColor("#673AB7"), colour(rows.get(0)));
        assertEquals(Color.parseColor("#ff6c62"), colour(rows.get(1)));
        assertEquals(Color.parseColor("#FF3AB74B"), colour(rows.get(2)));
    }

    @Test
    public void skipsRowsMissingAFieldOrHoldingANonIntegerAmount() throws Exception {
        Simpanandetail activity = open("1002");
        // Of member 1002's rows, only the one with id 6 reaches mItems.
        assertEquals(1, activity.mItems.size());
        assertEquals("6", activity.mItems.get(0).getId());
    }

    @Test
    public void pullToRefreshLoadsAgainAndStopsTheSpinner() throws Exception {
        Simpanandetail activity = open("1001");
        // onRefresh clears the list and turns the spinner on at once, so the next two asserts must
        // run before waiting. Only after the spinner goes off are the three rows back.
        activity.onRefresh();
        assertTrue(activity.mItems.isEmpty());
        assertTrue(activity.swipe.isRefreshing());
        Host.await(() -> !activity.swipe.isRefreshing());
        assertEquals(3, activity.mItems.size());
    }

    @Test
    public void searchFromTheToolbar() throws Exception {
        Simpanandetail activity = open("1001");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // Each submit shows the progress dialog while the search runs, so every submit is followed
        // by a wait for the dialog to close. BELUM matches only the February row, whose ta comes
        // back wrapped in the same TANGGAL PEMBAYARAN heading the rows show.
        search.setQuery("BELUM", true);
        Host.await(() -> !activity.pDialog.isShowing());
        assertEquals(1, activity.mItems.size());
        assertEquals("TANGGAL PEMBAYARAN (2026-02-05)", activity.mItems.get(0).getTa());
        assertEquals("STATUS        : BELUM BAYAR", activity.mItems.get(0).getSt());

        // A keyword with no match gives a toast. The list keeps the previous result, the single
        // row with id 2.
        search.setQuery("2027", true);
        Host.await(() -> !activity.pDialog.isShowing());
        assertEquals("Data tidak ditemukan", ShadowToast.getTextOfLatestToast());
        assertEquals("2", activity.mItems.get(0).getId());
        assertEquals(1, activity.mItems.size());

        // Clearing the query without submitting starts a reload at once, which is why the dialog
        // is already showing. The reload brings back all three rows.
        search.setQuery("", false);
        assertTrue(activity.pDialog.isShowing());
        Host.await(() -> !activity.pDialog.isShowing());
        assertEquals(3, activity.mItems.size());
    }

    @Test
    public void searchAnsweredAfterTheScreenIsGone() throws Exception {
        Host.login(RuntimeEnvironment.getApplication(), "1001", "S01");
        // The screen is built through a controller so the test can destroy it itself. Waiting for
        // the first three rows keeps that first load from being taken for the search answer.
        ActivityController<Simpanandetail> screen = Robolectric.buildActivity(Simpanandetail.class).setup();
        Simpanandetail activity = screen.get();
        Host.await(() -> activity.mItems.size() == 3);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("BELUM", true);
        screen.pause().stop().destroy();
        // as the system does after onDestroy: a window the screen left open is removed
        if (activity.pDialog.isShowing())
            activity.getWindowManager().removeViewImmediate(activity.pDialog.getWindow().getDecorView());
        // The search answer still lands in the destroyed screen's list, cutting it to the one
        // BELUM row.
        Host.await(() -> activity.mItems.size() == 1);
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        Simpanandetail activity = open("1001");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

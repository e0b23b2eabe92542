package com.example.simpanpinjam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.simpanpinjam.activity.KRS;
import com.example.simpanpinjam.activity.LoginPrefManager;
import com.example.simpanpinjam.activity.Pinjamandetail;
import com.example.simpanpinjam.activity.Simpananbarangdetail;
import com.example.simpanpinjam.activity.Simpanandetail;
import com.example.simpanpinjam.app.AppController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import koperasi.Server;

import org.robolectric.Robolectric;

/** What the start and the tests share: the stand-in server, the stored login, waiting, reading rows. */
public class Host {
    /**
     * Set on the first serve, so later calls reuse the same running server.
     */
    private static String base;

    /** Starts the stand-in in stubs/ once and points the app's URLs at it. */
    public static void serve() throws Exception {
        if (base == null)
            base = "http://127.0.0.1:" + Server.start("stubs/data.json", 0).getAddress().getPort() + Server.PATH;
        // The URLs are static fields read at request time, so they are set on every call before
        // any screen opens.
        Simpanandetail.url_select = base + "simpanandetail.php?no_induk=";
        Simpanandetail.url_cari = base + "simpanandetailcari.php";
        Pinjamandetail.url_select = base + "pinjamandetail.php?kd_pinjaman=";
        Simpananbarangdetail.url_select = base + "simpananbarangdetail.php?kd_simpanan=";
        KRS.url_select = base + "krs.php?nm=";
    }

    /** Stores a member's login where the login screen leaves it for LoginPrefManager. */
    public static void login(Context context, String noInduk, String kdSekolah) {
        // commit writes synchronously, so the login is stored before a screen reads it.
        context.getSharedPreferences(LoginPrefManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(LoginPrefManager.KEY_NO_INDUK, noInduk)
                .putString(LoginPrefManager.KEY_KD_SEKOLAH, kdSekolah).commit();
    }

    /** Runs the main looper, where Volley answers, until done holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Volley delivers responses on the main looper, so their listeners only run when it is
            // idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Gives Volley's network threads time to answer before the next check.
            Thread.sleep(20);
        }
    }

    /** Launches a screen with the intent its opener sends and waits until its list has loaded. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // Both listeners turn the spinner off, so an error also ends this wait, leaving an empty
        // list.
        await(() -> !swipe.isRefreshing());
        return activity;
    }

    public static void stop() {
        AppController.getInstance().getRequestQueue().stop();
    }

    /** Lays the list out tall enough for every row to be bound, and returns the rows. */
    public static List<View> rows(ViewGroup list) {
        // A 20000 px tall list lets the list view bind every row, not only those that would fit on
        // a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The texts of a row's TextViews, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth-first, so texts in nested groups come out in child order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}

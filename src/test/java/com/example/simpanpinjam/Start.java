package com.example.simpanpinjam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start here, with Robolectric as its host (not one of the tests): starts the stand-in
 * server, stores a member's login as the login screen would, launches the manifest's launcher
 * activity and prints the title and each row as the screen shows them.
 * Run: mvn -B -q test -Dtest=Start [-Dno_induk=1001]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host.serve();
        Context context = RuntimeEnvironment.getApplication();
        // The login must be stored before the launcher activity is opened. Defaults are member
        // 1001 at school S01, overridden by -Dno_induk and -Dkd_sekolah.
        Host.login(context, System.getProperty("no_induk", "1001"), System.getProperty("kd_sekolah", "S01"));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails unless the launcher is an AppCompatActivity, which getSupportActionBar
        // below needs.
        AppCompatActivity activity = (AppCompatActivity) Host.open(main, launch);
        ViewGroup list = activity.findViewById(R.id.list_data);
        System.out.println(activity.getSupportActionBar().getTitle());
        for (View row : Host.rows(list)) System.out.println("  " + String.join(" | ", Host.texts(row)));
        // Host.stop is not reached if a step above throws.
        Host.stop();
    }
}

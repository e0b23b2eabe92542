/*
 * Wraps the private "login" SharedPreferences and exposes the two stored values. Each getter
 * returns null when nothing is stored under its key, and nothing in this class writes.
 */
package com.example.simpanpinjam.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the member's login as the login screen stored it in the "login" preferences.
 */
public class LoginPrefManager {
    public static final String PREF_NAME = "login";
    public static final String KEY_NO_INDUK = "no_induk";
    public static final String KEY_KD_SEKOLAH = "kd_sekolah";

    private final SharedPreferences pref;

    public LoginPrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getKd_sekolah() {
        return pref.getString(KEY_KD_SEKOLAH, null);
    }

    public String getNo_induk() {
        return pref.getString(KEY_NO_INDUK, null);
    }
}

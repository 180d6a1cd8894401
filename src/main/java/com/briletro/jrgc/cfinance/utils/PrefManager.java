/*
 * Keeps one private SharedPreferences file as a process-wide singleton, so every caller reads and
 * writes the same key-value store through typed getters and putters. The public constants are the
 * key names callers pass to these methods, and PREFS_NAME picks the file. Reads fall back to fixed
 * defaults when a key is absent. Each write uses its own editor and apply(), which updates the
 * in-memory map at once and saves to disk in the background.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PrefManager {

    public static final String LAST_ACCOUNT = "lastAccount";
    public static final String FACE_DATE = "sp_face_date";
    public static final String FACE_ON_OFF_STATUS = "sp_face_on_off_status";
    public static final String FACE_EXIT = "sp_face_exit";
    public static final String TAG_SEX = "sp_tag_sex";
    public static final String USER_ID = "key_userid";
    public static final String LAST_VERSION = "last_version";
    public static final String SELECT_DEFAULT_CARD = "select_default_card";
    public static final String SELECT_DEFAULT_CARD_GID = "select_default_cardGid";
    public static final String LAST_FIX_VERSION = "last_fix_version";
    public static final String NEED_UPDATE = "need_update";
    public static final String NEXT_UPDATE = "next_update";
    public static final String MOBILE = "key_mobile";
    public static final String HAS_FIRST_RUN = "has_first_run";
    public static final String IS_FIRST_RUN = "is_first_run";
    public static final String SPLASH_IMAGE_VERSION = "splash_image_version";
    public static final String SPLASH_IMAGE_URL = "splash_image_url";
    private static final String PREFS_NAME = "com.briletro.jrgc.cfinance";

    protected SharedPreferences prefs;
    protected Context context;

    /**
     * volatile so that a thread seeing a non-null instance also sees the fully built object, which
     * the unlocked first check in getInstance depends on.
     */
    private static volatile PrefManager instance;

    private PrefManager(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument, so the file is opened through whichever context arrived first.
     */
    public static PrefManager getInstance(Context context) {
        // 双重检查单例模式
        if (instance == null) {
            synchronized (PrefManager.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from building two instances.
                if (instance == null) {
                    instance = new PrefManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A missing key yields the empty string, so an absent key cannot be told from one stored as
     * empty; use contains() for that.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * A missing key yields 0L.
     */
    public Long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * The value is unboxed when it is stored, so it must not be null. Each put makes its own
     * one-entry edit, so several related writes made this way are applied one by one rather than
     * as one batch.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes every key in this file, including all those named by the constants above.
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public Set<String> getAllKeys() {
        return prefs.getAll().keySet();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }
}

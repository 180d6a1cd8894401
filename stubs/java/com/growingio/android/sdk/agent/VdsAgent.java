/*
 * Stand-in for the GrowingIO analytics agent (com.growingio.android.sdk.agent.VdsAgent), which
 * no package registry serves. Written from the app's call sites: the tracking hooks record
 * nothing, and showToast / showDialogFragment do what they replace (toast.show(),
 * dialog.show(manager, tag)), because callers use them in place of those calls.
 */
package com.growingio.android.sdk.agent;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Toast;

public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void handleClickResult(Boolean handled) {
    }

    public static void onOptionsItemSelected(Object activity, MenuItem item) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialogFragment(android.support.v4.app.DialogFragment dialog,
                                          android.support.v4.app.FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }

    public static void showDialogFragment(android.app.DialogFragment dialog,
                                          android.app.FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }
}

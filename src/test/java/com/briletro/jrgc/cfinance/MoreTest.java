/*
 * Tests the more screen and holds helpers that other tests reuse. olderApp lowers the installed
 * version so the backend's latest counts as newer, dialog finds a dialog fragment's view by tag,
 * and title reads its heading. The update test checks once at the current version, then lowers it
 * and follows the dialog through the download to the installer intent. Logout and the help rows go
 * through confirmation dialogs held by the child fragment manager of the fragment in the content
 * container, which the tests look up before clicking.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.MoreActivity;
import com.briletro.jrgc.cfinance.views.activities.login.phone.PhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The "more" screen: check for updates by hand (download and install), the channel, log out. */
public class MoreTest extends AppTestBase {

    /** Makes the installed app one version older than the backend's latest (1.3.10). */
    static void olderApp() {
        // The change goes into the package manager's own record, so later package-info reads in
        // the same test see it.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.3.9";
    }

    /** The view of the dialog shown under this tag, or null. */
    static View dialog(FragmentManager manager, String tag) {
        Fragment dialog = manager.findFragmentByTag(tag);
        // Returns null while no fragment has the tag, which lets waitFor conditions poll for the
        // dialog. A found fragment whose view is not yet created also gives null.
        return dialog == null ? null : dialog.getView();
    }

    static String title(View dialog) {
        return text(dialog, R.id.alert_title);
    }

    @Test
    public void manualUpdateCheckDownloadsAndInstalls() {
        AppCompatActivity more = start(MoreActivity.class);
        // The screen shows the installed version name prefixed with V.
        assertEquals("V1.3.10", text(more, R.id.more_version_txt));
        // A long click on the phone row toasts the channel.
        more.findViewById(R.id.phone_call).performLongClick();
        assertTrue(toasts().contains("渠道号：SLLSJZSAPP"));
        more.findViewById(R.id.more_version_layout).performClick();
        waitForToast("目前是最新版本");

        olderApp();
        more.findViewById(R.id.more_version_layout).performClick();
        FragmentManager manager = more.getSupportFragmentManager();
        waitFor("update dialog", () -> dialog(manager, "update") != null);
        assertEquals("发现新版本 V1.3.10", title(dialog(manager, "update")));
        Application app = RuntimeEnvironment.getApplication();
        // Write permission is granted only here: the update dialog appears without it, and it is
        // in place when the download starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, the public Downloads folder lies in external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // The positive button starts the download. The download dialog shows while it runs, and
        // its end starts the installer.
        dialog(manager, "update").findViewById(R.id.btn_positive).performClick();
        idle();
        assertEquals("正在下载中", title(dialog(manager, "download")));
        waitFor("installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The installer intent is read from the application's queue of started activities.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void logoutReturnsToPhoneScreen() throws Exception {
        new Backend().signUp();
        AppCompatActivity more = start(MoreActivity.class);
        more.findViewById(R.id.btn_login_out).performClick();
        idle();
        // Dialogs on this screen are added to the child fragment manager of the fragment in
        // fangxinhua_content, not to the activity's own manager.
        FragmentManager manager = more.getSupportFragmentManager().findFragmentById(R.id.fangxinhua_content)
                .getChildFragmentManager();
        assertEquals(app().getString(R.string.exit_login), title(dialog(manager, "exit")));
        dialog(manager, "exit").findViewById(R.id.btn_positive).performClick();
        idle();
        // Confirming logs out, closes the screen and starts the phone screen.
        assertFalse(AccountSession.getInstance(app()).isLoggedIn());
        assertTrue(more.isFinishing());
        Activity phone = follow(more);
        assertTrue(phone instanceof PhoneActivity);
    }

    /** Jobs 35 (call customer service: dialer) and 36 (about us, FAQ pages). */
    @Test
    public void helpRowsDialServiceAndOpenPages() {
        AppCompatActivity more = start(MoreActivity.class);
        // Started activities are cleared so the dial intent is the first one read.
        shadowOf(more).clearNextStartedActivities();
        FragmentManager manager = more.getSupportFragmentManager().findFragmentById(R.id.fangxinhua_content)
                .getChildFragmentManager();
        more.findViewById(R.id.phone_call_layout).performClick();
        idle();
        assertEquals("联系客服", title(dialog(manager, "over")));
        // Confirming the over dialog sends a tel: URI with ACTION_VIEW, which shows the dialer
        // rather than placing a call.
        dialog(manager, "over").findViewById(R.id.btn_positive).performClick();
        idle();
        Intent dial = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The about and FAQ rows open web pages whose URLs end in the hash routes checked.
        more.findViewById(R.id.more_about_us_layout).performClick();
        idle();
        DeliveryData about = shadowOf(more).getNextStartedActivity().getParcelableExtra("extra_key");
        assertEquals("关于我们", about.web_title);
        assertTrue(about.web_url.endsWith("/static/loan/features/#/about-us"));
        more.findViewById(R.id.more_question_layout).performClick();
        idle();
        DeliveryData faq = shadowOf(more).getNextStartedActivity().getParcelableExtra("extra_key");
        assertEquals("常见问题", faq.web_title);
        assertTrue(faq.web_url.endsWith("/static/loan/features/#/faq"));
    }
}

/*
 * Starts SplashActivity under different saved state and backend answers and follows where it
 * routes. On first run it goes to the guide, without sign-in to the phone screen and with sign-in
 * to main, and an update dialog holds routing back. One test swaps in an application subclass to
 * check that the login name moved at start. Main looper time is advanced past the splash delay.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.utils.PrefManager;
import com.briletro.jrgc.cfinance.views.activities.GuideActivity;
import com.briletro.jrgc.cfinance.views.activities.login.phone.PhoneActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher: splash image, update prompt, and routing to guide, phone screen or main. */
public class LaunchTest extends AppTestBase {

    /**
     * Marks the first run as done, so the splash skips the guide.
     */
    private static Activity splashAfterFirstRun() {
        PrefManager.getInstance(app()).putBoolean(PrefManager.HAS_FIRST_RUN, true);
        return start(SplashActivity.class);
    }

    @Test
    public void firstLaunchShowsGuideThenPhoneScreen() {
        Activity splash = start(SplashActivity.class);
        ImageView image = splash.findViewById(R.id.splash_img);
        waitFor("splash image", () -> image.getDrawable() != null);
        // The backend has no splash ad (code 30001), so the bundled image shows.
        assertEquals(R.drawable.advert, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Advancing the main looper three seconds lets the splash route on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity guide = follow(splash);
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // The guide has three pages; the start button is checked on the last one, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        // getChildAt(2) relies on the pager having laid out all three pages as its children in
        // order.
        View start = pager.getChildAt(2).findViewById(R.id.btn_guide_start_loan);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(follow(guide) instanceof PhoneActivity);
    }

    /** An install where an older version saved its login name: the application's start moves it and clears the old file. */
    @Test
    @Config(application = UpgradedInstall.class)
    public void startMovesTheOldLoginName() {
        // The name saved under the old file's key now reads back from PrefManager under
        // LAST_ACCOUNT.
        assertEquals("13912345678", PrefManager.getInstance(app()).getString(PrefManager.LAST_ACCOUNT));
        assertTrue(app().getSharedPreferences("share_data", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    /** The application started on a device where an older version saved its login name. */
    public static class UpgradedInstall extends CFApplication {
        @Override
        public void onCreate() {
            // commit writes the old file synchronously, so the data is there before super.onCreate
            // runs.
            getSharedPreferences("share_data", MODE_PRIVATE).edit().putString("tag_key_login_username", "13912345678").commit();
            clearSingletons();
            super.onCreate();
        }
    }

    @Test
    public void loggedInLaunchOpensMain() throws Exception {
        new Backend().signUp();
        Activity splash = splashAfterFirstRun();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // A signed-in user goes straight to the main screen and skips the phone screen.
        assertTrue(follow(splash) instanceof MainActivity);
    }

    @Test
    public void newerVersionIsOfferedBeforeRouting() {
        // olderApp makes the installed version older than the one the backend offers, here
        // V1.3.10.
        MoreTest.olderApp();
        AppCompatActivity splash = (AppCompatActivity) splashAfterFirstRun();
        FragmentManager manager = splash.getSupportFragmentManager();
        waitFor("update dialog", () -> MoreTest.dialog(manager, "update") != null);
        assertEquals("发现新版本 V1.3.10", MoreTest.title(MoreTest.dialog(manager, "update")));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // While the dialog is open, the splash starts nothing, even after its delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        MoreTest.dialog(manager, "update").findViewById(R.id.btn_negative).performClick();
        idle();
        // Dismissing the update with the negative button lets routing go on; a user who is not
        // signed in reaches the phone screen.
        assertTrue(follow(splash) instanceof PhoneActivity);
    }
}

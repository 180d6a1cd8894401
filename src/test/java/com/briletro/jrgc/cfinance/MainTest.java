/*
 * Exercises MainActivity as the app's shell: tab switching, the two-press exit, tab selection by a
 * new intent, and the handling of server response codes. Tests start main through the shared
 * helpers. tabs first drains the started activities, so later checks see only the ones the test
 * triggers. The expired-session test logs the same user in again through the data source directly,
 * then lets a tab's request meet the ended session.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;

import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ParamEncoder;
import com.briletro.jrgc.cfinance.views.activities.login.phone.PhoneActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.fragment.main.InviteFriendsFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The main shell: its tabs, tab choice by other screens, double-back exit, and the server's re-login codes. */
public class MainTest extends AppTestBase {

    /**
     * Returns the tab host after emptying the application's queue of started activities;
     * getNextStartedActivity returns null once the queue is empty, which ends the loop.
     */
    private static FragmentTabHost tabs(MainActivity main) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops the storage permission request main makes on start
        }
        return main.findViewById(android.R.id.tabhost);
    }

    @Test
    public void tabsSwitchAndSecondBackPressExits() throws Exception {
        new Backend().signUp();
        MainActivity main = start(MainActivity.class);
        FragmentTabHost tabs = tabs(main);
        // Main opens on the 借款 tab.
        assertEquals("借款", tabs.getCurrentTabTag());
        tabs.setCurrentTabByTag("邀友");
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("邀友") instanceof InviteFriendsFragment);

        // Only the second back press finishes; the first just toasts and keeps main open.
        main.onBackPressed();
        assertTrue(toasts().contains("再次点击退出"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Screens that send the user back to main name the tab to show (main is singleTask). */
    @Test
    public void newIntentSelectsTheTabItNames() {
        // No user is signed up here; the tab choice depends only on the intent's main_page_index,
        // where 3 selects the 我的 tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        DeliveryData data = new DeliveryData();
        data.main_page_index = 3;
        controller.newIntent(new Intent(app(), MainActivity.class).putExtra("extra_key", data));
        idle();
        assertEquals("我的", tabs(controller.get()).getCurrentTabTag());
    }

    @Test
    public void expiredSessionSendsUserToPhoneScreen() throws Exception {
        Backend user = new Backend().signUp();
        // The same user logs in on another phone, which ends the session of this one.
        Map<String, String> params = CFApplication.getCommonParams();
        params.put("mobile", user.mobile);
        params.put("password", Backend.PASSWORD);
        assertTrue(ApiProvider.provideDataSource().login(ParamEncoder.buildSignedParams(params, "")).blockingFirst().isRet());

        MainActivity main = start(MainActivity.class);
        // Switching to the 还款 tab makes a request that meets the ended session.
        tabs(main).setCurrentTabByTag("还款");
        waitFor("re-login", () -> !AccountSession.getInstance(app()).isLoggedIn());
        assertEquals(app().getString(R.string.login_invalid), ShadowToast.getTextOfLatestToast());
        // The phone screen is started for a result with request code 10003.
        assertEquals(10003, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        assertTrue(follow(main) instanceof PhoneActivity);
    }

    @Test
    public void codeMinusFiveChecksForUpdate() {
        // The version is lowered only after main has started, yet the update dialog still appears,
        // so the check runs when code -5 is handled.
        MainActivity main = start(MainActivity.class);
        MoreTest.olderApp();
        BaseResponse response = new Gson().fromJson("{\"ret\":false,\"code\":-5}", BaseResponse.class);
        // handleResponseCode returns false for this response; the update dialog it leads to shows
        // up later.
        assertFalse(DialogHelper.handleResponseCode(main, response));
        waitFor("update dialog", () -> MoreTest.dialog(main.getSupportFragmentManager(), "update") != null);
    }
}

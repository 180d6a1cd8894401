package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.views.activities.GuideActivity;
import com.briletro.jrgc.cfinance.utils.PrefManager;
import com.briletro.jrgc.cfinance.views.activities.login.phone.PhoneActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideThenPhoneScreen() {
        assertTrue(app() instanceof CFApplication);
        Activity splash = start(SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity guide = follow(splash);
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        View start = pager.getChildAt(2).findViewById(R.id.btn_guide_start_loan);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(follow(guide) instanceof PhoneActivity);
    }

    @Test
    public void loggedInLaunchOpensMainWithFourTabs() throws Exception {
        new Backend().signUp().bindCard().borrow("1000");
        PrefManager.getInstance(app()).putBoolean(PrefManager.HAS_FIRST_RUN, true);
        Activity splash = start(SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals("借款", tabs.getCurrentTabTag());
        for (String tab : new String[] {"还款", "邀友", "我的"}) {
            assertNotNull(tab, shadowOf(tabs).getSpecByTag(tab));
        }
    }
}

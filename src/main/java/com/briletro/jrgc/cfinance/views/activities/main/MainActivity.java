/*
 * Builds the app's main screen: a FragmentTabHost with four tabs, each made from the entries at
 * the same index of the title, icon and fragment-class arrays. initData sets up the host, adds the
 * tabs, selects the first tab and asks for storage write permission. A later intent that reaches
 * this activity selects the tab given by its delivered main_page_index, and selectTab lets other
 * code switch tabs directly. Leaving by Back takes two presses within two seconds.
 */
package com.briletro.jrgc.cfinance.views.activities.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.base.BaseActivity;
import com.briletro.jrgc.cfinance.views.fragment.HomeFragment;
import com.briletro.jrgc.cfinance.views.fragment.main.CashMarketFragment;
import com.briletro.jrgc.cfinance.views.fragment.main.InviteFriendsFragment;
import com.briletro.jrgc.cfinance.views.fragment.main.PersonalCenterFragment;
import com.briletro.jrgc.cfinance.views.fragment.main.bill.BillChildFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity<MainPresenter> implements
        TabHost.OnTabChangeListener,
        MainContract.View {
    /**
     * Static, so the last press time lasts beyond this activity instance within the process;
     * starting at 0 means the first press always shows the toast.
     */
    private static long lastBackPressTime = 0;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    /**
     * Tab titles (borrow, repay, invite friends, mine); each title is also that tab's id, which
     * refreshCashMarket uses as the fragment tag. The three arrays are read by the same index, so
     * they must keep the same length and order.
     */
    private String[] tabTitles = {"借款", "还款", "邀友", "我的"};
    private int[] tabIcons = {R.drawable.tab_icon_apply, R.drawable.tab_icon_bill, R.drawable.tab_icon_invite, R.drawable.tab_icon_mine};
    private Class[] tabFragments = {HomeFragment.class, BillChildFragment.class, InviteFriendsFragment.class, PersonalCenterFragment.class};


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        // Results are delivered on the Android main thread, while the io scheduler runs the
        // requests.
        return new MainPresenter(
                ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(),
                Schedulers.io());
    }


    @Override
    public void initData() {
        super.initData();
        // setup must run before any addTab call; tab fragments are placed in the
        // R.id.realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);

        mTabHost.setBackgroundColor(getResources().getColor(R.color.color_393f5a));
        initTabs();
        // Selected only after all tabs exist, so tab 0, the borrow tab with HomeFragment, shows
        // first.
        mTabHost.setCurrentTab(0);

        requestStoragePermission();
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            //自定义  书签结构
            View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            ((TextView) view.findViewById(R.id.tabText)).setText(tabTitles[i]);
            ((ImageView) view.findViewById(R.id.tabImage)).setImageResource(tabIcons[i]);

            TabHost.TabSpec spec = mTabHost.newTabSpec(tabTitles[i]).setIndicator(view);

            Bundle args = new Bundle();
            // Only the repay tab (index 1) gets arguments, type 2 and its title, for
            // BillChildFragment; the other tabs get an empty Bundle.
            if (i == 1) {
                args.putInt("type", 2);
                args.putString("title", "还款");
            }


            // FragmentTabHost creates the fragment from this class and these args when the tab is
            // first shown.
            mTabHost.addTab(spec, tabFragments[i], args);
            mTabHost.setClipChildren(false);
            // Overwritten on each pass, so the host's tag ends as 3, the last index.
            mTabHost.setTag(i);
        }
    }


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so that later reads of the activity's intent see this one
        // rather than the launch intent.
        setIntent(intent);
        // The index picks the tab; for example, 1 opens the repay tab.
        deliveryData = Navigator.getExtra(this);
        //主页面跳转  直接以管道桥的方式 选中对应tab即可
        mTabHost.setCurrentTab(deliveryData.main_page_index);
    }

    /**
     * Example: a press at 10000 ms stores 10000 and shows the toast; a press at 11500 ms passes
     * 10000 + 2000 > 11500 and exits, while one at 12500 ms only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        //双击退出当前应用
        if (lastBackPressTime + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else
            showToast("再次点击退出");
        // Runs after both branches, so each press restarts the two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 申请 读写存储卡权限
     */
    private void requestStoragePermission() {
        // Runtime permission requests start at API 23; on older versions no request is made here.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
        }
    }

    @Override
    public void onTabChanged(String tabId) {

    }

    public void refreshCashMarket(String tag) {
        // Looks up the fourth tab's fragment by its title. Does nothing unless that fragment has
        // been created and is a CashMarketFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTitles[3]);
        if (fragment instanceof CashMarketFragment)
            ((CashMarketFragment) fragment).showTitle(tag);
    }


    //选中当前Tab
    public void selectTab(int position) {
        // position indexes the tabs added in initTabs, 0 to 3.
        mTabHost.setCurrentTab(position);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CFApplication.debugEnabled) {
        }
    }
}

/*
 * Shows a swipeable guide with one page per drawable in guideImages, built in setupPages and
 * handed to GuidePagerAdapter. Every page but the last shows a skip text; the last page hides it
 * and shows a sized start button instead. Both controls end in goToMain, which marks the pending
 * delivery data and opens the phone screen through Navigator.
 */
package com.briletro.jrgc.cfinance.views.activities;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.utils.ImageUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.adapter.GuidePagerAdapter;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  显示引导页
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_layout;
    }

    private int[] guideImages = {
            R.drawable.guide1, R.drawable.guide2, R.drawable.guide3
    };

    @BindView(R.id.guide_viewpager)
    ViewPager mGuideViewpager;

    private int screenWidth;
    private int screenHeight;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Screen size must be stored before setupPages runs, because styleStartButton sizes the
        // last page's button from it.
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

        setupPages();
    }

    private void setupPages() {
        List<View> views = new ArrayList<View>();

        for (int i = 0; i < guideImages.length; i++) {
            // attachToRoot is false, so the adapter decides when each page is added to the pager.
            View v = LayoutInflater.from(this).inflate(R.layout.guide_layout, mGuideViewpager, false);
            TextView tv = (TextView) v.findViewById(R.id.guide_ignore_txt);
            ImageView iv = (ImageView) v.findViewById(R.id.guide_img);
            Button btn = (Button) v.findViewById(R.id.btn_guide_start_loan);
            btn.setVisibility(View.GONE);

            ImageUtils.setImageFitWidthCropped(GuideActivity.this, iv, guideImages[i]);

            tv.setOnClickListener(GuideSkipListener.create(this));

            // Only the last index gets the start button; with three images that is index 2.
            if (i == (guideImages.length - 1)) {
                tv.setVisibility(View.GONE);
                styleStartButton(btn);
            }

            views.add(v);
        }

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(views);
        mGuideViewpager.setAdapter(pagerAdapter);
    }

    void onIgnoreClick(View v) {
        goToMain();
    }

    private void goToMain() {
        // The flag is set on the shared pending data before navigating, so the next screen
        // receives it.
        pendingDeliveryData.isGoToMain = true;
        Navigator.gotoPhone(this, pendingDeliveryData);
    }

    /**
     * Example on a 1080 x 1920 screen: width 648, height (int)(648 / 5.5) = 117, bottom margin
     * 160. The cast requires the button's parent in guide_layout to be a RelativeLayout.
     */
    private void styleStartButton(Button btn) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        layoutParams.width = (int) (screenWidth * 0.6);
        layoutParams.height = (int) (layoutParams.width / 5.5);
        layoutParams.bottomMargin = screenHeight / 12;
        btn.setLayoutParams(layoutParams);
        btn.setVisibility(View.VISIBLE);

        btn.setOnClickListener(GuideStartListener.create(this));
    }

    void onStartClick(View v) {
        goToMain();
    }
}

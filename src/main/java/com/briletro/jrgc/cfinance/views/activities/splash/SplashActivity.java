/*
 * Splash screen that requests version info and an ad through SplashPresenterImpl while a
 * two-second CountDownTimer runs, shows a cached, bundled or newly fetched ad image, then routes
 * the user through onUpdateDismissed. Routing fires when the timer ends, when the user returns
 * from the ad page, or through the AppUpdater.UpdateListener callback. The preference keys
 * splash_image_url and splash_image_version hold the cached ad: showAd and showCachedAd read them,
 * and cacheAdImage writes them.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.AdResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionResponse;
import com.briletro.jrgc.cfinance.update.AppUpdater;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.EventTracker;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity implements AppUpdater.UpdateListener, SplashContract.SplashView {

    /**
     * Cancelled by onAdClicked, onUpdateFound and onDestroy, so onFinish cannot route the user a
     * second time or after destruction.
     */
    CountDownTimer countDownTimer;
    private AppUpdater appUpdater;
    private int splashSeconds = 2;
    private int splashState;
    /**
     * Set when the ad page opens; onResume consumes it once to resume routing when the user comes
     * back.
     */
    private boolean adClicked;

    @BindView(R.id.splash_img) ImageView splash_img;

    @Override
    public BasePresenter createPresenter() {
        return createSplashPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public SplashPresenterImpl createSplashPresenter() {
        return new SplashPresenterImpl(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void initViews() {
        super.initViews();
        ((SplashPresenterImpl) presenter).loadAppVersion();

        logLaunchIntent();

        // onTick does nothing; onFinish routes the user once splashSeconds * 1000 = 2000 ms have
        // passed, unless the timer was cancelled first.
        countDownTimer = new CountDownTimer(splashSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onUpdateDismissed();
            }
        };
        ((SplashPresenterImpl) presenter).loadAd();
        countDownTimer.start();

    }

    /**
     * For a VIEW intent, logs the data string, scheme, host, port, path and the view query
     * parameter as one Awake event, one "key : value" line each; for any other launch, the splash
     * finishes itself when it is not the root of its task.
     */
    private void logLaunchIntent() {
        Uri uri = getIntent().getData();
        StringBuilder builder = new StringBuilder();
        boolean fromDeepLink = Intent.ACTION_VIEW.equals(getIntent().getAction());
        if (fromDeepLink) {
            builder.append("string").append(" : ").append(getIntent().getDataString()).append("\n");
            builder.append("scheme").append(" : ").append(uri.getScheme()).append("\n");
            builder.append("host").append(" : ").append(uri.getHost()).append("\n");
            builder.append("port").append(" : ").append(uri.getPort()).append("\n");
            builder.append("path").append(" : ").append(uri.getPath()).append("\n");
            builder.append("name").append(" : ").append(uri.getQueryParameter("view")).append("\n");
            EventTracker.trackEvent("Awake", builder.toString());
        } else {
            if (!isTaskRoot()) {
                finish();
            }
        }
    }

    /**
     * Ignored unless ret is true; one splash-mode AppUpdater is created lazily and reused, with
     * this activity registered as its listener before it gets the version data.
     */
    @Override
    public void showAppVersion(AppVersionResponse data) {
        if (data.isRet()) {
            if (appUpdater == null) {
                appUpdater = new AppUpdater(this, AppUpdater.MODE_SPLASH);
            }
            appUpdater.setUpdateListener(this);
            appUpdater.handleVersionInfo(data.getData(), false);
        }
    }

    @Override
    public void showAd(AdResponse data) {

        // An empty imgVersion clears both cached keys, so later fallbacks in showCachedAd also
        // show the bundled drawable.
        if (data.isRet()) {
            if (StringUtils.isEmpty(data.getData().imgVersion)) {
                preferenceHelper.remove("splash_image_version");
                preferenceHelper.remove("splash_image_url");
                splash_img.setImageResource(R.drawable.advert);
            } else {
                // Show the cached image while version or URL still match, otherwise fetch the new one
                String imgVersion = preferenceHelper.getString("splash_image_version");
                String imgUrl = preferenceHelper.getString("splash_image_url");
                // With stored version 3 and URL a.png, a response of version 4 and URL a.png fails
                // the version test but matches the URL, so a.png loads from cache; version 4 with
                // URL b.png falls through to the final download branch.
                if (StringUtils.isEmpty(imgVersion)) {
                    splash_img.setImageResource(R.drawable.advert);
                    // The drawable shows now; nothing here reloads splash_img after the download,
                    // so the new image appears on a later launch.
                    downloadAdImage(data.getData().imgUrl, data.getData().imgVersion);
                } else if (imgVersion.equals(data.getData().imgVersion)) {
                    ImageLoader.loadAdvert(this, splash_img, imgUrl);
                } else if (StringUtils.isEmpty(imgUrl)) {
                    splash_img.setImageResource(R.drawable.advert);
                    downloadAdImage(data.getData().imgUrl, data.getData().imgVersion);
                } else if (imgUrl.equals(data.getData().imgUrl)) {
                    ImageLoader.loadAdvert(this, splash_img, imgUrl);
                } else {
                    splash_img.setImageResource(R.drawable.advert);
                    downloadAdImage(data.getData().imgUrl, data.getData().imgVersion);
                }

                if (!StringUtils.isEmpty(data.getData().activityUrl)) {
                    splash_img.setOnClickListener(AdClickListener.create(this, data));
                }
            }
        } else if (data.getCode() == Constants.ErrorCode.CODE_30001) {
            preferenceHelper.remove("splash_image_version");
            preferenceHelper.remove("splash_image_url");
            splash_img.setImageResource(R.drawable.advert);
        } else {
            // Any other failed response reuses the last cached URL, or the drawable when none is
            // stored.
            showCachedAd();
        }
    }

    /**
     * The timer is cancelled first so it cannot route the user while the web page is open; the
     * ad's activityUrl travels in pendingDeliveryData to Navigator.gotoWebView.
     */
    void onAdClicked(AdResponse data, View view) {
        countDownTimer.cancel();
        adClicked = true;
        pendingDeliveryData.web_url = data.getData().activityUrl;
        Navigator.gotoWebView(this, pendingDeliveryData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adClicked) {
            adClicked = false;
            onUpdateDismissed();
        }
    }

    /**
     * Glide's memory cache is cleared here on the calling thread; the rest runs on a new thread,
     * because Glide requires clearDiskCache to run off the main thread.
     */
    private void downloadAdImage(final String url, final String version) {
        Glide.get(this).clearMemory();
        new Thread(ImageDownloadTask.create(this, url, version)).start();

    }

    /**
     * Runs on the thread that downloadAdImage starts. The URL and version are saved before the
     * download is requested, so the next showAd compares against them; the image is requested at
     * the display's full width and height.
     */
    void cacheAdImage(String url, String version) {
        Glide.get(this).clearDiskCache();
        preferenceHelper.putString("splash_image_url", url);
        preferenceHelper.putString("splash_image_version", version);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        Glide.with(this).load(url).downloadOnly(width, height);
    }

    @Override
    public void showToast(String msg) {
        // Only the exact literal sent by SplashPresenterImpl.onAdError triggers the cached-ad
        // fallback; every other message, including the version-error one, is ignored.
        if ("\u83b7\u53d6\u95ea\u5c4f\u56fe\u5931\u8d25".equals(msg)) {
            showCachedAd();
        }
    }

    private void showCachedAd() {
        String imgUrl = preferenceHelper.getString("splash_image_url");
        if (!StringUtils.isEmpty(imgUrl)) {
            ImageLoader.loadAdvert(this, splash_img, imgUrl);
        } else {
            splash_img.setImageResource(R.drawable.advert);
        }
    }

    /**
     * UpdateDialog Listener
     */
    @Override
    public void onUpdateDismissed() {
        // A device without has_first_run goes to the guide once, with the push alias cleared and
        // both first-run flags written, and returns before any login check.
        if (!preferenceHelper.getBoolean("has_first_run")) {
            JPushInterface.setAlias(this, "", null);
            preferenceHelper.putBoolean("is_first_run", false);
            preferenceHelper.putBoolean("has_first_run", true);
            Navigator.gotoGuide(this);
            return;
        }
        // Fires only when the version name equals this fixed string and is_first_run is missing or
        // true: the session is logged out, the phone screen opens, and the flag is cleared so this
        // runs once. Because the guide branch writes is_first_run false, this branch does not fire
        // right after a guide run.
        if (AppUtils.getVersionName(this).equals("1.2.00") && preferenceHelper.getBoolean("is_first_run", true)) {
            pendingDeliveryData.isGoToMain = true;
            AccountSession.getInstance(this).logout();
            Navigator.gotoPhone(this, pendingDeliveryData);
            preferenceHelper.putBoolean("is_first_run", false);
            return;
        }
        if (StringUtils.isEmpty(AccountSession.getInstance(this).getUserInfo().getUserToken())) {
            pendingDeliveryData.isGoToMain = true;
            Navigator.gotoPhone(this, pendingDeliveryData);
        } else {
            Navigator.gotoMain(this, pendingDeliveryData);
        }
    }

    @Override
    public void onUpdateFound() {
        // Stops the timer so the update prompt is not skipped; routing then waits for
        // onUpdateDismissed.
        countDownTimer.cancel();
    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from routing after the activity is gone; the null checks cover
        // destruction before initViews or before any version response.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (appUpdater != null) {
            appUpdater.release();
        }

    }
}

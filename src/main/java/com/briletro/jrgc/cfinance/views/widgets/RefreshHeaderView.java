/*
 * Header view for a pull-to-refresh list. It shows a status line and the time since the last
 * refresh, and plays a frame animation while a refresh runs. The PullRefreshHeader callbacks drive
 * it. onPullStart stores the threshold and rewrites the elapsed-time text, and onPull picks the
 * prompt as the drag changes. onRefreshStart and onRefreshComplete bracket a refresh, and
 * onRefreshStart is where lastRefreshTime is stamped.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.R;

/**
 * @desc 下拉刷新header
 */
public class RefreshHeaderView extends FrameLayout implements com.aspsine.irecyclerview.PullRefreshHeader {
    /**
     * This prefix is used only for the constructor's text. Later updates in onPullStart write
     * the relative time without it.
     */
    private static final String LAST_UPDATE_PREFIX = "上次更新时间  ";

    private final int flipAngle = 180;

    private TextView titleText;
    private TextView timeText;
    private ImageView progressImage;
    private AnimationDrawable progressAnimation;

    private boolean pullActive = true;
    /**
     * 刷新时间标记
     */
    private long lastRefreshTime;

    /**
     * 刷新阀值
     */
    private int refreshThreshold;

    /**
     * Instantiates a new Ptr header.
     */
    public RefreshHeaderView(final Context context, final AttributeSet attrs,
                             final int defStyle) {
        super(context, attrs, defStyle);
        // Inflates into this FrameLayout itself. The other two constructors delegate here, so this
        // happens once per view.
        inflate(context, R.layout.layout_header, this);
        progressImage=(ImageView)findViewById(R.id.load_header_progress);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        progressAnimation=(AnimationDrawable)progressImage.getDrawable();
        titleText = (TextView) findViewById(R.id.load_header_title);
        timeText = (TextView) findViewById(R.id.load_header_time);
        titleText.setText("松开刷新数据");
        timeText.setText(LAST_UPDATE_PREFIX + "刚刚");
    }

    /**
     * Instantiates a new Ptr header.
     */
    public RefreshHeaderView(final Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Ptr header.
     */
    public RefreshHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化操作，更新上次刷新时间
     * @param threshold 刷新阀值
     */
    @Override
    public void onPullStart(final boolean automatic, final int threshold, final int rate) {
        refreshThreshold = threshold;
        pullActive = true;
        // The first pull has no earlier refresh to measure from, so the clock is started and the
        // constructor's text is kept.
        if (lastRefreshTime == 0L) {
            lastRefreshTime = System.currentTimeMillis();
        } else {
            final long currentTime = System.currentTimeMillis();
            // Elapsed whole minutes, truncated. 59 seconds gives 0, the just-now text. 90 minutes
            // gives 1 hour, exactly 1440 gives 24 hours, and 1441 gives 1 day. A negative value,
            // from the clock moving back, matches no branch and leaves the text unchanged.
            final int time = (int) ((currentTime - lastRefreshTime) / 1000 / 60);
            if (time >= 1 && time < 60) {
                timeText.setText(time + "分钟前");
            } else if (time >= 60 && time <= 60 * 24) {
                final int hour = time / 60;
                timeText.setText(hour + "小时前");
            } else if (time > 60 * 24) {
                final int day = time / (60 * 24);
                timeText.setText(day + "天前");
            } else if (time == 0) {
                timeText.setText("刚刚");
            }

        }
    }

    /**
     * 根据下拉距离更新提示文案
     * @param distance 下拉距离
     */
    @Override
    public void onPull(final boolean isDownTop, final boolean automatic, final int distance) {
        if (!isDownTop) {

            // Only applies when isDownTop is false. A distance equal to the threshold still shows
            // the pull prompt; only a larger distance shows the release prompt.
            if (distance > refreshThreshold ) {
                titleText.setText("松开刷新数据");
            } else {
                titleText.setText("下拉刷新");
            }
        }
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefreshStart() {
        // Stamped when the refresh begins, so the next pull measures time from the start of this
        // refresh.
        lastRefreshTime = System.currentTimeMillis();
        titleText.setText("正在刷新");
        progressAnimation.start();
    }

    @Override
    public void onRelease() {
    }

    /**
     * 刷新完成
     */
    @Override
    public void onRefreshComplete() {
        progressAnimation.stop();
        titleText.setText("刷新完成");
    }

    @Override
    public void onHeaderHidden() {
    }


}

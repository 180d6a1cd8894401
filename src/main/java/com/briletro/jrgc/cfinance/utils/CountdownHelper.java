/*
 * Runs a countdown on a TextView, keeping it unclickable while counting. start fixes an end time
 * on the monotonic clock and posts a tick. The handler then reschedules itself on interval
 * boundaries and calls showRemaining, and finish restores the view and notifies the listener. The
 * handler, start and cancel synchronize on the same instance and share the cancelled flag, so a
 * cancel stops both queued and in-flight ticks.
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.R;

public class CountdownHelper {
    public static final long SECOND_MILLIS = 1000;
    /**
     * 60 × 1000 = 60000 ms.
     */
    public static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int MSG_TICK = 1;
    private final long totalMillis; //倒计时总时长
    private final long intervalMillis;//刻度间隔
    public String displayText;
    TextView textView;
    Context context;
    private long endTime;
    private OnFinishListener listener;
    private boolean cancelled = false;
    private String finishedText = "";
    /**
     * Built with the no-argument Handler constructor, so ticks run on the Looper of the thread
     * that creates the helper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownHelper.this) {
                if (cancelled) {
                    return;
                }

                // Measured against elapsedRealtime, so changing the wall clock neither stretches
                // nor shortens the countdown.
                final long millisLeft = endTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    finish();
                } else if (millisLeft < intervalMillis) {
                    // With 400 ms left and a 1000 ms interval the view is not updated again; the
                    // next tick lands at the end time and finishes.
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);  // no tick, just delay until done
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    showRemaining(millisLeft);

                    // take into account showRemaining taking time to execute
                    long delay = lastTickStart + intervalMillis - SystemClock.elapsedRealtime();

                    // special case: showRemaining took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        // Example: interval 1000 ms and showRemaining took 1200 ms, so delay is
                        // -200 and becomes 800, landing the next tick on the following boundary.
                        delay += intervalMillis;
                    }

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link
     *                          #finish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #showRemaining(long millisUntilFinished)} callbacks.
     */
    public CountdownHelper(long millisInFuture, long countDownInterval, TextView textView, Context context, OnFinishListener onFinishListener) {
        // finishedText stays "", so finish shows the get-code string and color when built through
        // this constructor.
        this.textView = textView;
        this.context = context;
        this.listener = onFinishListener;
        totalMillis = millisInFuture;
        intervalMillis = countDownInterval;
    }

    public CountdownHelper(long millisInFuture, long countDownInterval, TextView textView, Context context, String finishedText, OnFinishListener onFinishListener) {

        this.textView = textView;
        this.context = context;
        this.listener = onFinishListener;

        totalMillis = millisInFuture;
        intervalMillis = countDownInterval;

        this.finishedText = finishedText;
    }

    /**
     * Clears displayText, then shows either the get-code text and color (empty finishedText) or
     * finishedText. It re-enables clicks and calls the listener last.
     */
    public void finish() {

        displayText = "";

        if (textView != null) {

            if (TextUtils.isEmpty(finishedText)) {

                textView.setText(context.getString(R.string.get_code));
                textView.setTextColor(context.getResources().getColor(R.color.color_4aa1f9));

            } else {

                textView.setText(finishedText);

            }
            textView.setClickable(true);

        }

        if (listener != null)
            listener.onFinish();
    }

    public void showRemaining(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division: 59999 ms shows 59. Below one second displayText keeps its previous
        // value, though the handler only calls this with at least one interval left.
        if ((millisUntilFinished / SECOND_MILLIS) > 0) {
            if (!TextUtils.isEmpty(finishedText)) {
                displayText = String.format(context.getString(R.string.predict_result), (millisUntilFinished / SECOND_MILLIS));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_ccc));
                displayText = String.format(context.getString(R.string.getcode_reget), (millisUntilFinished / SECOND_MILLIS));
            }

        }
        textView.setText(displayText);

        // The context is cast to Activity here. Once that Activity is finishing, the countdown
        // cancels itself so no later tick touches the view.
        if (context == null || ((Activity) context).isFinishing()) {
            cancel();
        }
    }

    /**
     * A tick already inside handleMessage holds the same monitor, so this waits for it; any later
     * tick sees the flag and returns.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    public final synchronized CountdownHelper start() {
        // Resetting the flag lets a cancelled helper be started again, and endTime is recomputed
        // on each start.
        cancelled = false;

        if (totalMillis <= 0) {
            finish();
        } else {
            endTime = SystemClock.elapsedRealtime() + totalMillis;
            // The first tick is sent with no delay, so the full remaining time appears at once.
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }

        return this;
    }

    // 回调接口
    public interface OnFinishListener {
        public void onFinish();
    }
}

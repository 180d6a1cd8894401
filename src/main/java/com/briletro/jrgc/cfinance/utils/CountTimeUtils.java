/*
 * Runs one-second countdowns keyed by event type and publishes each tick as a TimeTaskEvent on the
 * default EventBus. startCountdown records the event, and any non-empty extra, in two static maps
 * shared by all instances. It then starts a CountDownTimer whose callbacks set the event's count
 * and post it. onFinish and both cancel methods remove those entries, so a type can start again
 * only after it ends or is cancelled.
 */
package com.briletro.jrgc.cfinance.utils;

import android.os.CountDownTimer;

import com.briletro.jrgc.cfinance.data.remote.model.response.TimeTaskEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Description:时间倒计时通用工具类
 */
public class CountTimeUtils {
    private static final String TAG = "CountTimeUtils";
    public static HashMap<String, TimeTaskEvent> events = new HashMap();
    public static HashMap<String, String> extras = new HashMap();

    /**
     * 开启倒计时
     *
     * @param secondsInFuture 总的倒计时时间（秒）
     * @param event 发送的事件
     */

    public void startCountdown(long secondsInFuture, final TimeTaskEvent event, String extra) {
        // A type that is already running is ignored, so a second call neither restarts nor
        // replaces the live timer.
        if (events.containsKey(event.getType())) {
            return;
        }
        events.put(event.getType(), event);
        if (!StringUtils.isEmpty(extra)) {
            extras.put(event.getType(), extra);
        }
        /**
         * 参数依次是：
         * millisInFuture:总的倒计时时间
         * countDownInterval:回调的时间间隔
         */
        CountDownTimer timer = new CountDownTimer(secondsInFuture * 1000, 1000) {
            // Fires about once a second; millisUntilFinished / 1000 truncates, so 59,400 ms left
            // posts a count of 59.
            @Override
            public void onTick(long millisUntilFinished) {
                //发送事件，更新计时进度
                event.setCount(millisUntilFinished / 1000);
                EventBus.getDefault().post(event);
                EventTracker.trackEvent(TAG, "onTick  " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {                //倒计时结束，入参设置0
                event.setCount(0);
                EventBus.getDefault().post(event);
                events.remove(event.getType());
                extras.remove(event.getType());
                EventTracker.trackEvent(TAG, "onFinish -- 倒计时结束");
            }
        };
        timer.start();      //设置完成以上变量，终于可以安心的开启倒计时了
        // Stored on the event so the cancel methods can reach the timer through the events map.
        event.setTimer(timer);
    }

    /**
     * 通过倒计时类型，停止倒计时,可单个，可多个
     *
     * @param types 倒计时type
     */

    public static void cancelCountdowns(String... types) {
        if (types.length > 0) {
            for (String type :
                    types) {
                events.get(type).getTimer().cancel();
                events.remove(type);
                extras.remove(type);
            }
        }
    }

    /**
     * 停止所有倒计时
     */
    public static void cancelAll() {
        if (events.keySet().size() > 0) {
            for (String type: events.keySet()
                 ) {
                events.get(type).getTimer().cancel();
            }
        }
        // The maps are cleared after the loop, not inside it, because removing keys while
        // iterating keySet would throw ConcurrentModificationException.
        events.clear();
        extras.clear();
    }
}

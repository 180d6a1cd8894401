/*
 * Bundles a long count, a CountDownTimer reference and a type string into one object that is
 * filled through setters after the empty constructor. The class never starts or cancels the timer
 * itself; it only holds the reference.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.CountDownTimer;

public class TimeTaskEvent {
    private long count;
    private CountDownTimer timer;
    private String type;

    public TimeTaskEvent(){

    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

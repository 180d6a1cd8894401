/*
 * Provides a static trackEvent entry point taking an event name and a context string.
 */
package com.briletro.jrgc.cfinance.utils;

public class EventTracker {

    public static void trackEvent(String event, String context) {
    }
}

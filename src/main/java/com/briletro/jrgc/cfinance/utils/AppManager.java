/*
 * Tracks live activities in process-wide static stacks, so code can find the newest activity and
 * finish one activity, every activity of a class, a marked group, or everything before exiting.
 * Activities enter the main stack through addActivity. The secondary and tertiary stacks mark
 * subsets that can be finished together, and finishing a group also removes its members from the
 * main stack. finishActivity removes its target from all three stacks before finishing it. Each
 * stack is created lazily on its first add, so methods check for null before use.
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {
    private static Stack<Activity> activityStack;
    private static final String TAG = "AppManager";

    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Creates the single instance on first call. All stacks are static, so the instance carries no
     * state of its own.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }

        return instance;
    }

    /**
     * Pushes onto the top; currentActivity and finishCurrentActivity treat the most recent add as
     * the current one.
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }

        activityStack.add(activity);
    }

    private static Stack<Activity> secondaryStack;

    /**
     * Marks an activity for group finishing by finishSecondaryActivities; the stack is created on
     * first use.
     */
    public void addSecondaryActivity(final Activity activity) {
        if (secondaryStack == null) {
            secondaryStack = new Stack<Activity>();
        }
        secondaryStack.add(activity);
    }

    private static Stack<Activity> tertiaryStack;

    public void addTertiaryActivity(final Activity activity) {
        if (tertiaryStack == null) {
            tertiaryStack = new Stack<Activity>();
        }
        tertiaryStack.add(activity);
    }


    /**
     * Finishes every marked activity, then drops them from the main stack and clears the group, so
     * a later call does nothing until new activities are marked.
     */
    public void finishSecondaryActivities() {
        if (secondaryStack != null && !secondaryStack.isEmpty()) {
            for (Activity secondaryActivity : secondaryStack) {
                if (secondaryActivity != null) {
                    secondaryActivity.finish();
                }
            }
            activityStack.removeAll(secondaryStack);
            secondaryStack.clear();
        }
    }

    /**
     * Does the same as finishSecondaryActivities, but for the tertiary group.
     */
    public void finishTertiaryActivities() {
        if (tertiaryStack != null && !tertiaryStack.isEmpty()) {
            for (Activity tertiaryActivity : tertiaryStack) {
                if (tertiaryActivity != null) {
                    tertiaryActivity.finish();
                }
            }
            activityStack.removeAll(tertiaryStack);
            tertiaryStack.clear();
        }
    }

    /**
     * Returns the most recently added activity that is still tracked, or null when nothing is
     * tracked.
     */
    public Activity currentActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            return activityStack.lastElement();
        }

        return null;
    }

    /**
     * Takes the top of the main stack, unmarks it from both groups, and then hands it to
     * finishActivity, which also pops it from the main stack and finishes it.
     */
    public void finishCurrentActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            Activity activity = activityStack.lastElement();

            if (secondaryStack != null && secondaryStack.size() > 0) {
                secondaryStack.remove(activity);
            }

            if (tertiaryStack != null && tertiaryStack.size() > 0) {
                tertiaryStack.remove(activity);
            }

            if (activity != null) {
                finishActivity(activity);
            }

        }
    }

    /**
     * Does nothing when the main stack is empty or missing, even if the activity is still marked
     * in a group. Otherwise it removes the activity from every stack before calling finish.
     */
    public void finishActivity(Activity activity) {
        if (activityStack != null && !activityStack.isEmpty()) {

            if (secondaryStack != null && secondaryStack.size() > 0) {
                secondaryStack.remove(activity);
            }

            if (tertiaryStack != null && tertiaryStack.size() > 0) {
                tertiaryStack.remove(activity);
            }

            if (activity != null) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishActivitiesOfClass(Class<?> clazz) {
        if (activityStack != null && !activityStack.isEmpty()) {
            // 遍历副本，finishActivity 会从 activityStack 中移除元素
            for (Activity activity : new ArrayList<Activity>(activityStack)) {
                // Compares exact classes, so subclasses of clazz are left running.
                if (activity.getClass().equals(clazz)) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * Clears both groups first, then finishes every tracked non-null activity in push order, and
     * finally empties the main stack.
     */
    public void finishAllActivities() {
        if (activityStack != null && !activityStack.isEmpty()) {

            if (secondaryStack != null && secondaryStack.size() > 0) {
                secondaryStack.clear();
            }

            if (tertiaryStack != null && tertiaryStack.size() > 0) {
                tertiaryStack.clear();
            }

            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (activityStack.get(i) != null) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }
    }

    /**
     * Finishes all tracked activities, asks ActivityManager to kill this package's background
     * processes, and then ends the VM. Any exception only gets logged, so the app may keep
     * running.
     */
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            Log.e(TAG, "AppExit: Error");
        }
    }

}

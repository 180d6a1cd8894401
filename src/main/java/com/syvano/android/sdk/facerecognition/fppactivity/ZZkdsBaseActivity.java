/*
 * Base activity that registers itself in FacePPApplication's live-activity list on create and
 * removes itself on destroy. onCreate runs the subclass hooks in a fixed order: initBefore, then
 * initViews, then the status bar tint, then initData. So the views exist before any data is bound
 * to them. It also records when fragments have resumed and manages one shared progress dialog
 * whose show and dismiss are posted through UIUtils.runInMainThread.
 */
package com.syvano.android.sdk.facerecognition.fppactivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.statusbar.tint.StatusBarTint;
import com.syvano.android.sdk.facerecognition.fpputil.UIUtils;
import com.syvano.android.sdk.facerecognition.fpputil.CustomProgressDialog;

/**
 * 基本Activity
 */
public abstract class ZZkdsBaseActivity extends FragmentActivity {
    public CustomProgressDialog customProgressDialog = null;
    private ZZkdsBaseActivity mActivity;
    protected boolean isAfterOnResume;
    public void initBefore(){};
    private boolean translucentStatus = true; //是否打开全透标志

    //设定沉浸式状态栏
    private void setTranslucentStatus(boolean on) {
        //判断当前系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The translucent-status flag is set or cleared on the window, then the status bar is
            // tinted with FacePPApplication's color.
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);

            //为状态栏着色
            StatusBarTint tintManager = new StatusBarTint(this);
            tintManager.setTintEnabled(true);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // default "#1685d3" parses as an RGB color.
            tintManager.setTintColor(Color.parseColor(FacePPApplication.statusBarColorValue));
        }
    }

    //数据初始化
    public abstract void initData();
    //View初始化
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Added before the hooks run, so the activity is already listed while initViews and
        // initData execute.
        FacePPApplication.unDestroyActivityList.add(this);
        //页面prepare时需要进行的操作
        initBefore();
        //View 初始化
        initViews();
        if (translucentStatus){
            setTranslucentStatus(translucentStatus);
        }
        //数据初始化
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this instance so the shared list does not keep destroyed activities.
        FacePPApplication.unDestroyActivityList.remove(this);
    };

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Lets subclasses tell whether fragments have reached the resumed state, for example
        // before committing fragment transactions.
        isAfterOnResume = true;
    }

    /**
     *  显示progressDialog
     * @param context
     * @param msg
     */
    public void startProgressDialog(Context context,String msg){
        // Closes any dialog that is currently showing first. A dialog is only created when the
        // field is null, so msg applies only to a newly created dialog. A non-null dialog that is
        // not showing is reused with its old message.
        stopProgressDialog();
        try {
            if (customProgressDialog == null) {
                customProgressDialog = CustomProgressDialog.create(context);
                customProgressDialog.setMessage(msg);
            }
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    customProgressDialog.show();
                }
            });
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller gets no sign that the dialog did
            // not appear.
            e.printStackTrace();
        }
    }

    /**
     * 关闭dialog
     **/
    public void stopProgressDialog() {
        try {
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    // The field is cleared only after a showing dialog is dismissed, so the next
                    // startProgressDialog builds a fresh one with its new message.
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                        customProgressDialog = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

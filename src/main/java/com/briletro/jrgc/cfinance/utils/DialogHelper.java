/*
 * Turns error codes from API responses into app actions and shows the standard notice and re-login
 * dialogs. handleResponseCode handles a version-check code and a login-invalid code, and tells the
 * caller whether to carry on. The dialog methods build CustomDialogFragment instances whose
 * buttons use the package's click-listener classes, and they show them through the host's support
 * FragmentManager via VdsAgent. showReLoginDialogWithService keeps its dialog in the static
 * reLoginDialog field; its listeners set that field back to null, and the next call dismisses any
 * dialog still held there.
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.update.AppUpdater;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

/**
 * DialogHelper
 * <p>
 * Description:集中处理登录返回的错误状态
 */

public class DialogHelper {

    /**
     * 重新登录dialog
     */
    public static CustomDialogFragment reLoginDialog = null;
    /**
     * 检查版本更新的code
     */
    public static final int CHECK_VERSION = -5;
    /**
     * 登录错误
     */
    public static final int LOGINERROR = 100008;

    /**
     * API请求返回的错误码
     *
     * @param context  上下文
     * @param response 对象
     */
    public static boolean handleResponseCode(Context context, BaseResponse response) {
        // Returns true when the code is not one this method handles, so the caller keeps
        // processing the response, and false when the code was consumed here.
        boolean flag = true;
        // For example, -5 triggers a version check and returns false, 100008 shows a toast,
        // redirects and logs out before returning false, and any other code, such as 0, returns
        // true with no side effects.
        switch (response.getCode()) {
            case CHECK_VERSION:
                checkVersion(context);
                flag = false;
                break;
            case LOGINERROR:
                Toast toast = Toast.makeText(context, context.getString(R.string.login_invalid), Toast.LENGTH_SHORT);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }

                // isGoToMain marks the phone screen launch so that it leads back to the main
                // screen.
                DeliveryData data = new DeliveryData();
                data.isGoToMain = true;
                Navigator.gotoPhoneResult(context, data);
                // Logout runs after navigation has started, so the session is cleared even though
                // the new screen is already on its way.
                AccountSession.getInstance(context).logout();
                flag = false;
                break;
        }
        return flag;
    }

    /**
     * 显示dialog提示
     *
     * @param context     上下文
     * @param desc        显示的类容
     */
    public static void showDialog(final Context context, String desc) {
        CustomDialogFragment dialog = new CustomDialogFragment.Builder()
                .title("提示")
                .message(desc)
                .positiveButton(context.getString(R.string.dialog_button_ok),
                        EmptyDialogClickListener.getInstance())
                .build();
        // The cast means the context must be an AppCompatActivity; any other Context throws
        // ClassCastException.
        FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment(dialog, supportFragmentManager, "log");
        } else {
            dialog.show(supportFragmentManager, "log");
        }
    }

    /**
     * 重新登录dialog提示
     *
     * @param context     上下文
     * @param description 显示的文本内容
     */
    public static void showReLoginDialog(final Context context, String description) {
        // Offers "re-login", which opens PhoneActivity, and "cancel", which closes the host unless
        // it is MainActivity. This dialog is not stored in reLoginDialog, so
        // showReLoginDialogWithService cannot dismiss it.
        CustomDialogFragment dialog = new CustomDialogFragment.Builder()
                .title("重新登录")
                .message(description)
                .positiveButton("重新登录",
                        LoginDialogClickListener.create(context))
                .negativeButton(context.getString(R.string.dialog_button_cancel),
                        CancelDialogClickListener.create(context))
                .build();
        // Needs an AppCompatActivity context; it is shown under its own fragment tag.
        FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment(dialog, supportFragmentManager, "logxxx");
        } else {
            dialog.show(supportFragmentManager, "logxxx");
        }
    }

    // 检查版本更新
    public static void checkVersion(Context context) {
        // Asks AppUpdater in server-request mode to run its version check.
        new AppUpdater(context, AppUpdater.MODE_SERVER_REQUEST).checkVersion(false);
    }

    /**
     * 清理本地登录状态
     *
     * @param context 上下文
     */
    public static void clearLoginState(Context context) {
        AccountSession.getInstance(context).logout();
    }


    /**
     * Package-private hook that the click listeners call with their context cast to Activity once
     * they have acted.
     */
    @SuppressWarnings({"WeakerAccess", "UnusedParameters"})
    static void finishActivity(Activity activity) {
    }

    /**
     * 显示带有联系客服的重新登录dialog提示
     *
     * @param context     上下文
     * @param description 显示的文本内容
     */
    public static void showReLoginDialogWithService(final Context context, String description) {
        // Dismissing the previous tracked dialog keeps at most one of these dialogs on screen from
        // repeated calls.
        if (reLoginDialog != null) {
            reLoginDialog.dismiss();
        }
        // The session is cleared before the dialog appears, so it ends no matter which button the
        // user presses.
        AccountSession.getInstance(context).logout();
        Constants.setAllReady();
        // Stored statically so a later call can dismiss it. Both button listeners set the field
        // back to null when clicked.
        reLoginDialog = new CustomDialogFragment.Builder()
                .title("重新登录")
                .message(description)
                .positiveButton("重新登录",
                        ReLoginDialogClickListener.create(context))
                .negativeButton("联系客服",
                        ContactServiceClickListener.create(context))
                .build();
        // Like the other dialogs, this needs an AppCompatActivity context.
        FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        if (reLoginDialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment(reLoginDialog, supportFragmentManager, "reLogin");
        } else {
            reLoginDialog.show(supportFragmentManager, "reLogin");
        }
    }
}

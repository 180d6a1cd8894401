/*
 * Centralizes screen navigation: each public goto method picks a target activity and one private
 * launcher. The launcher builds an explicit Intent, attaches an optional extra under the single
 * key "extra_key" (putParcel and putSerializable both skip null), optionally sets flags, and
 * starts the target. Launchers are plain starts, starts that then ask AppManager to finish its
 * current activity, and for-result starts. The Activity-based for-result starts return silently
 * for a non-Activity context, while the fragment variants start through the fragment. Receiving
 * screens read the extra back with getExtra; gotoWebPage alone bypasses the helpers and uses the
 * key "url".
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.GuideActivity;
import com.briletro.jrgc.cfinance.views.activities.MoreActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.bind.BindBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.manager.ManagerBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.manager.SelectBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.sendcode.SendCodeActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.support.SupportActivity;
import com.briletro.jrgc.cfinance.views.activities.borrow.BorrowActivity;
import com.briletro.jrgc.cfinance.views.activities.borrow.BorrowResultActivity;
import com.briletro.jrgc.cfinance.views.activities.borrow.ChargeDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.borrow.confirm.BorrowAffirmActivity;
import com.briletro.jrgc.cfinance.views.activities.city.SelectCityActivity;
import com.briletro.jrgc.cfinance.views.activities.invite.InviteFriendActivity;
import com.briletro.jrgc.cfinance.views.activities.loan.LoanApplyActivity;
import com.briletro.jrgc.cfinance.views.activities.login.passward.PasswordActivity;
import com.briletro.jrgc.cfinance.views.activities.login.phone.PhoneActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.personal.PersonalInfoActivity;
import com.briletro.jrgc.cfinance.views.activities.personal.submit.SubmitPersonInfoActivity;
import com.briletro.jrgc.cfinance.views.activities.product.FangXinHuaActivity;
import com.briletro.jrgc.cfinance.views.activities.product.ProductDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.register.RegisterActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.RePayActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.result.LoopPayResultActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.result.PayResultActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.BillActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.BillDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.NewBillDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord.BillPayedRecordActivity;
import com.briletro.jrgc.cfinance.views.activities.webview.WebViewActivity;
import com.syvano.android.sdk.facerecognition.fppactivity.ZZkdsWebActivity;

import java.io.Serializable;

/**
 * 这个类是启动Activity和Fragment的帮手
 */
public class Navigator {

    /**
     * Reads back the Parcelable that putParcel stored under "extra_key". T is inferred from the
     * assignment, so the caller must assign it to the type that was sent. The result is null when
     * no extra was attached, for example after a launcher received a null extra.
     */
    public static <T> T getExtra(Activity activity) {
        return activity.getIntent().getParcelableExtra("extra_key");
    }

    // 启动传递数据的Activity
    private static void startActivityWithFlagsAndParcel(Context activity, Class<? extends Activity> clazz, int FLAG, Parcelable extra) {
        Intent intent = new Intent(activity, clazz);
        // Flags are applied only when FLAG is non-negative, and the extra only when it is
        // non-null, through the shared put helpers.
        putFlags(intent, FLAG);
        putParcel(intent, extra);
        activity.startActivity(intent);
    }

    //启动传递数据的Activity
    private static void startActivityWithParcel(Context activity, Class<? extends Activity> target, Parcelable extra) {
        // This launcher backs every non-result goto method that takes a DeliveryData, apart from
        // gotoPhone and gotoMain.
        Intent intent = new Intent(activity, target);
        putParcel(intent, extra);
        activity.startActivity(intent);
    }

    //启动传递数据的Activity
    private static void startActivityWithSerializable(Context activity, Class<? extends Activity> target, Serializable extra) {
        Intent intent = new Intent(activity, target);
        // Serializable counterpart of startActivityWithParcel, writing under the same "extra_key".
        putSerializable(intent, extra);
        activity.startActivity(intent);
    }

    //启动不传递数据的Activity
    private static void startActivityPlain(Context activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
    }

    //启动目标Activity，移除当前Activity(带参数)
    private static void openActivityWithFlagsClear(Context activity, Class<? extends Activity> target, int FLAG, Parcelable extra) {
        Intent intent = new Intent(activity, target);
        putFlags(intent, FLAG);
        // Stores the extra directly rather than through putParcel, so a null extra is still
        // written under "extra_key".
        intent.putExtra("extra_key", extra);
        activity.startActivity(intent);
        // With a non-Activity context the target is started but nothing is finished.
        if (isNotActivity(activity)) return;
        AppManager.getInstance().finishCurrentActivity();
    }

    //启动目标Activity，移除当前Activity(带参数)
    private static void openActivityParcelClear(Context activity, Class<? extends Activity> target, Parcelable extra) {
        Intent intent = new Intent(activity, target);
        putParcel(intent, extra);
        activity.startActivity(intent);
        // Finishes AppManager's current activity whatever kind of context was passed; the target
        // is started first.
        AppManager.getInstance().finishCurrentActivity();
    }

    //启动目标Activity，移除当前Activity(带参数)
    private static void openActivitySerialClear(Context activity, Class<? extends Activity> target, Serializable extra) {
        Intent intent = new Intent(activity, target);
        putSerializable(intent, extra);
        activity.startActivity(intent);
        // As in the flags variant, only an Activity context reaches the finish call.
        if (isNotActivity(activity)) return;
        AppManager.getInstance().finishCurrentActivity();
    }

    //启动Activity，移除当前Activity
    private static void openActivityOnlyClear(Context activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
        // Same start-then-finish order as openActivityParcelClear, with no extra.
        AppManager.getInstance().finishCurrentActivity();
    }

    //启动有结果的Activity
    private static void startActivityForResult(Context activity, Class<? extends Activity> target, int requestCode) {
        Intent intent = new Intent(activity, target);
        // Context has no startActivityForResult, so a non-Activity context returns here silently
        // with nothing started.
        if (isNotActivity(activity)) return;
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    //启动有结果的Frag
    private static void startFragmentResult(Fragment fragment, Class<? extends Activity> target, int requestCode) {
        // The fragment must be attached, since its activity supplies the Intent's context; the
        // result is delivered to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), target);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static void startFragmentResultWithParcel(Fragment fragment, Class<? extends Activity> target, int requestCode, Parcelable extra) {
        // Same as startFragmentResult, with the extra added under "extra_key" when it is non-null.
        Intent intent = new Intent(fragment.getActivity(), target);
        putParcel(intent, extra);
        fragment.startActivityForResult(intent, requestCode);
    }

    // 启动有结果带数据的Activity
    private static void startResultWithParcel(Context activity, Class<? extends Activity> target, int requestCode, Parcelable extra) {
        Intent intent = new Intent(activity, target);
        // Returns silently for a non-Activity context before the extra is attached, so nothing is
        // launched.
        if (isNotActivity(activity)) return;
        putParcel(intent, extra);
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    //  Activity的结果返回，并且finish
    private static void setResultAndFinish(Context activity, Class<? extends Activity> target, int resultCode, Parcelable extra) {
        Intent intent = new Intent(activity, target);
        putFlags(intent, resultCode);
        putParcel(intent, extra);
        if (isNotActivity(activity)) return;
        ((Activity) activity).setResult(resultCode, intent);
        AppManager.getInstance().finishCurrentActivity();
    }

    // 上下文是否是Activity的实例
    private static boolean isNotActivity(Context activity) {
        // Also true for a null context, since instanceof is false for null.
        return !(activity instanceof Activity);
    }

    // 放入标识符
    private static void putFlags(Intent intent, int FLAG) {
        // setFlags replaces any existing flags rather than adding to them; a negative value such
        // as -1 skips the call and leaves the intent's flags as they are.
        if (FLAG >= 0) {
            intent.setFlags(FLAG);
        }
    }

    //放入参数
    private static void putParcel(Intent intent, Parcelable extra) {
        // Null extras are skipped, so the receiver's getExtra returns null instead of finding an
        // entry.
        if (extra != null) {
            intent.putExtra("extra_key", extra);
        }
    }

    //放入参数
    private static void putSerializable(Intent intent, Serializable extra) {
        if (extra != null) {
            intent.putExtra("extra_key", extra);
        }
    }

    // 跳转登录
    public static void gotoPhone(Context activity, DeliveryData extra) {
        // Opens PhoneActivity and then finishes the current activity through AppManager.
        openActivityParcelClear(activity, PhoneActivity.class, extra);
    }

    // 跳转登录 结果
    public static void gotoPhoneResult(Context activity, DeliveryData extra) {
        // Uses request code 10003, the same code as gotoBorrow, gotoBorrowAffirm and
        // gotoBorrowResult.
        startResultWithParcel(activity, PhoneActivity.class, 10003, extra);
    }

    // 跳转密码/重置密码 结果
    public static void gotoPasswordResult(Context activity, DeliveryData extra, int REQUEST) {
        // The request code is chosen by the caller, who must match it in onActivityResult.
        startResultWithParcel(activity, PasswordActivity.class, REQUEST, extra);
    }

    //跳转城市选择
    public static void gotoSelectCityResult(Context activity, DeliveryData extra, int REQUEST_CODE) {
        startResultWithParcel(activity, SelectCityActivity.class, REQUEST_CODE, extra);
    }

    // 跳转注册
    public static void gotoRegister(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, RegisterActivity.class, extra);
    }

    // 跳转mainActivity
    public static void gotoMain(Context activity, DeliveryData extra) {
        // Opens MainActivity and then finishes the current activity through AppManager.
        openActivityParcelClear(activity, MainActivity.class, extra);
    }

    // 跳转SupportActivity
    public static void gotoSupport(Context activity) {
        startActivityPlain(activity, SupportActivity.class);
    }

    // 跳转BindBankCardActivity
    public static void gotoBindBankCard(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, BindBankCardActivity.class, extra);
    }

    //跳转绑定银行卡 result
    public static void gotoBindBankCardResult(Context activity, DeliveryData extra) {
        // Uses request code 10001, which gotoLoanApplyResult and gotoSendCodeResult also use.
        startResultWithParcel(activity, BindBankCardActivity.class, 10001, extra);
    }

    //进入借款流程
    public static void gotoBorrow(Context activity, DeliveryData extra) {
        // This and the other 10003 launchers need an Activity context; with any other context
        // nothing opens.
        startResultWithParcel(activity, BorrowActivity.class, 10003, extra);
    }

    //进入借款确认
    public static void gotoBorrowAffirm(Context activity, DeliveryData extra) {
        startResultWithParcel(activity, BorrowAffirmActivity.class, 10003, extra);
    }

    //进入收费细则
    public static void gotoChargeDetail(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, ChargeDetailActivity.class, extra);
    }

    //跳转基本信息提交页面
    public static void gotoSubmitPersonInfo(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, SubmitPersonInfoActivity.class, extra);
    }

    //跳转WebView页面
    public static void gotoWebView(Context activity, DeliveryData extra) {
        // WebViewActivity receives a DeliveryData under "extra_key", whereas gotoWebPage sends a
        // bare URL to a different activity.
        startActivityWithParcel(activity, WebViewActivity.class, extra);
    }

    //跳转个人信息页面
    public static void gotoPersonalInfo(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, PersonalInfoActivity.class, extra);
    }

    //贷款申请页面结果
    public static void gotoLoanApplyResult(Context activity, DeliveryData extra) {
        startResultWithParcel(activity, LoanApplyActivity.class, 10001, extra);
    }

    //跳转H5
    public static void gotoWebPage(Context activity, String url) {
        // Bypasses the shared helpers: the URL goes under the key "url", which the receiving
        // activity must read instead of calling getExtra.
        Intent intent = new Intent(activity, ZZkdsWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    //跳转邀请好友
    public static void gotoInviteFriend(Context activity) {
        startActivityPlain(activity, InviteFriendActivity.class);
    }

    //跳转借款结果页
    public static void gotoBorrowResult(Context activity, DeliveryData extra) {
        startResultWithParcel(activity, BorrowResultActivity.class, 10003, extra);
    }

    //跳转银行卡列表页
    public static void gotoManagerBankCard(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, ManagerBankCardActivity.class, extra);
    }

    //跳转发送验证码页 结果
    public static void gotoSendCodeResult(Context activity, DeliveryData extra) {
        startResultWithParcel(activity, SendCodeActivity.class, 10001, extra);
    }

    //账单列表详情
    public static void gotoBillDetail(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, BillDetailActivity.class, extra);
    }


    /**
     * Same DeliveryData hand-off as gotoBillDetail, aimed at NewBillDetailActivity.
     */
    public static void gotoNewBillDetail(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, NewBillDetailActivity.class, extra);
    }

    //账单列表
    public static void gotoBill(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, BillActivity.class, extra);
    }

    //还款页
    public static void gotoRePay(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, RePayActivity.class, extra);
    }

    //选择银行卡
    public static void gotoSelectBankCardResult(Context activity, int REQUEST_CODE) {
        // Sends no extra; the caller supplies the request code and must pass an Activity context.
        startActivityForResult(activity, SelectBankCardActivity.class, REQUEST_CODE);
    }

    //支付结果列表页
    public static void gotoPayResult(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, PayResultActivity.class, extra);
    }

    //Loop支付结果列表页
    public static void gotoLoopPayResult(Context activity, DeliveryData extra) {
        startActivityWithParcel(activity, LoopPayResultActivity.class, extra);
    }

    //GuideActivity
    public static void gotoGuide(Context activity) {
        // Opens GuideActivity with no extra and then finishes the current activity through
        // AppManager.
        openActivityOnlyClear(activity, GuideActivity.class);
    }

    //FangXinHua详情
    public static void gotoFangXinHua(Context activity) {
        startActivityPlain(activity, FangXinHuaActivity.class);
    }

    //产品详情
    public static void gotoProductDetail(Context activity, DeliveryData data) {
        startActivityWithParcel(activity, ProductDetailActivity.class, data);
    }

    //还款记录
    public static void gotoBillPayedRecord(Context activity, DeliveryData data) {
        startActivityWithParcel(activity, BillPayedRecordActivity.class, data);
    }

    // 跳转到更多
    public static void gotoMore(Context activity) {
        startActivityPlain(activity, MoreActivity.class);
    }
}

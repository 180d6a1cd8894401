package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.login.phone.PhoneActivity;
import com.briletro.jrgc.cfinance.views.activities.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The phone screen: the number decides register or password login (see RegisterTest, PasswordTest); WeChat; exit; result to its caller. */
public class PhoneTest extends AppTestBase {

    /** The phone screen as the guide opens it, with the number typed and sent; waits for its answer. */
    static Activity send(String mobile) {
        Activity phone = open(PhoneActivity.class);
        type(phone, mobile);
        waitFor("phone screen answer", () -> shadowOf(phone).peekNextStartedActivity() != null);
        return phone;
    }

    private static <T extends Activity> T open(Class<T> type) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier screens started (the queue is shared by all activities)
        }
        DeliveryData data = new DeliveryData();
        data.isGoToMain = true;
        return start(type, new Intent(app(), type).putExtra("extra_key", data));
    }

    private static void type(Activity phone, String mobile) {
        ((EditText) phone.findViewById(R.id.login_edit_text)).setText(mobile);
        phone.findViewById(R.id.login_btn).performClick();
        idle();
    }

    @Test
    public void malformedNumberIsRefused() {
        Activity phone = open(PhoneActivity.class);
        type(phone, "1381234");
        assertTrue(toasts().contains("请输入正确的手机号"));
        assertNull(shadowOf(phone).peekNextStartedActivity());
    }

    /** Back from the register screen while its code countdown runs, the same number goes on without a new code. */
    @Test
    public void sameNumberDuringCountdownReopensRegister() {
        Activity phone = send(newMobile());
        follow(phone).finish();
        phone.findViewById(R.id.login_btn).performClick();
        Activity again = follow(phone);
        assertTrue(again instanceof RegisterActivity);
        assertTrue(text(again, R.id.get_code_txt).matches("\\d+s"));
    }

    @Test
    public void weChatSignInReportsSuccess() {
        Activity phone = open(PhoneActivity.class);
        phone.findViewById(R.id.login_wechat_layout).performClick();
        idle();
        assertEquals("Authorize succeed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondBackPressClosesTheApp() {
        Activity phone = open(PhoneActivity.class);
        phone.onBackPressed();
        assertTrue(toasts().contains(app().getString(R.string.exit)));
        assertFalse(phone.isFinishing());
        phone.onBackPressed();
        assertTrue(phone.isFinishing());
    }

    /** Opened for a result, the phone screen returns OK when the password screen did (BaseActivity, request 10001). */
    @Test
    public void passwordLoginResultIsHandedOnToTheCaller() {
        ResultProbe phone = open(ResultProbe.class);
        shadowOf(phone).callOnActivityResult(10001, Activity.RESULT_OK, null);
        assertTrue(phone.isFinishing());
        assertEquals(Activity.RESULT_OK, phone.resultAtFinish);
    }

    /** Records the result set when finish() is called, which is what the framework hands to the caller. */
    public static class ResultProbe extends PhoneActivity {
        int resultAtFinish;

        @Override
        public void finish() {
            resultAtFinish = shadowOf(this).getResultCode();
            super.finish();
        }
    }
}

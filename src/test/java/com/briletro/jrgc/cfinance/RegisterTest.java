/*
 * Reaches the register screen in two ways, then finishes both with submit. A fresh number is sent
 * through PhoneTest.send, or the forgotten-password button is pressed on the password screen.
 * submit fills code and password, confirms, and returns the screen that opens next. The tests
 * check the get-code countdown text, the local password format check, the end of the countdown,
 * and that AccountSession holds a logged-in user afterwards. Each SMS code comes from smsCode for
 * the same number the screen was opened with.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.views.activities.login.passward.PasswordActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The register screen: sign up with the SMS code, or reset a password with one. */
public class RegisterTest extends AppTestBase {

    /** Types the SMS code and password and confirms; returns the screen that opens next. */
    static Activity submit(Activity register, String code, String password) {
        ((EditText) register.findViewById(R.id.phone_code)).setText(code);
        ((EditText) register.findViewById(R.id.user_password)).setText(password);
        // The click's work is run on the main looper by idle before followWhenStarted looks for
        // the next screen; without it the new screen may not be started yet.
        register.findViewById(R.id.confirm).performClick();
        idle();
        return followWhenStarted(register);
    }

    @Test
    public void newNumberRegistersWithSmsCodeAndOpensMain() throws Exception {
        // A number from newMobile is not registered yet, so the phone screen routes it to
        // registration, which the next assertion checks.
        String mobile = newMobile();
        Activity register = follow(PhoneTest.send(mobile));
        assertTrue(register instanceof RegisterActivity);
        TextView getCode = register.findViewById(R.id.get_code_txt);
        // While the code countdown runs the button shows seconds, such as "59s", instead of its
        // label.
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        ((EditText) register.findViewById(R.id.user_password)).setText("abcdefgh");
        // With no code typed and a password of letters only, confirming draws the password-format
        // toast and nothing opens.
        register.findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(toasts().contains("请输入8 - 16的字母及数字组合"));

        // Backend.PASSWORD passes the format check, so the real code leads on to MainActivity.
        assertTrue(submit(register, smsCode(mobile), Backend.PASSWORD) instanceof MainActivity);
        assertEquals(mobile, AccountSession.getInstance(app()).getUserInfo().getMobile());
        assertTrue(AccountSession.getInstance(app()).isLoggedIn());
    }

    @Test
    public void codeCountdownEndsAfterSixtySeconds() {
        Activity register = follow(PhoneTest.send(newMobile()));
        // Advancing 61 seconds, one past the 60 second countdown, lets its end run.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(app().getString(R.string.get_code), ((TextView) register.findViewById(R.id.get_code_txt)).getText());
        // The countdown's entry under "register_type" in CountTimeUtils.events is gone once it has
        // ended.
        assertFalse(CountTimeUtils.events.containsKey("register_type"));
    }

    /** Forgot password: the password screen opens this screen, which asks for the code itself. */
    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        // A number from PASSWORDLESS_MOBILES is handed over the way the phone screen hands it,
        // with isGoToMain set as PhoneTest.open sets it.
        DeliveryData data = new DeliveryData();
        data.phone = PASSWORDLESS_MOBILES[0];
        data.isGoToMain = true;
        Activity password = start(PasswordActivity.class, new Intent(app(), PasswordActivity.class).putExtra("extra_key", data));
        password.findViewById(R.id.login_forget_btn).performClick();
        Activity reset = follow(password);
        TextView getCode = reset.findViewById(R.id.get_code_txt);
        // This screen asks for the code itself after opening, so the test waits for the countdown
        // instead of asserting it straight away.
        waitFor("reset code countdown", () -> getCode.getText().toString().matches("\\d+s"));
        assertTrue(submit(reset, smsCode(data.phone), "newpass123") instanceof MainActivity);
        assertTrue(AccountSession.getInstance(app()).isLoggedIn());
    }
}

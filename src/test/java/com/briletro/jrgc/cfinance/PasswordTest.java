/*
 * Covers the password screen. The login test registers a number through the phone and register
 * screens, logs out, then enters the same number again. Because the number is registered, it leads
 * to the password screen, where empty, wrong and correct passwords are tried in turn. The second
 * test starts the screen as AccountManager would, with an authenticator response whose callbacks
 * record into one-element arrays. It checks that a cancel reports an error and a login reports the
 * account name.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.login.passward.PasswordActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;

import org.junit.Test;

/** The password screen: log in a registered number; the AccountManager hook. */
public class PasswordTest extends AppTestBase {

    @Test
    public void registeredUserLogsInWithPassword() throws Exception {
        String mobile = newMobile();
        RegisterTest.submit(follow(PhoneTest.send(mobile)), smsCode(mobile), Backend.PASSWORD);
        // Logging out locally keeps the registration, so the next phone step finds the number
        // registered.
        AccountSession.getInstance(app()).logout();

        Activity phone = PhoneTest.send(mobile);
        Activity password = follow(phone);
        assertTrue(password instanceof PasswordActivity);
        EditText field = password.findViewById(R.id.login_edit_text);
        // An empty field is rejected with a toast.
        password.findViewById(R.id.login_btn).performClick();
        idle();
        assertTrue(toasts().contains("请输入密码"));
        field.setText("wrong1234");
        password.findViewById(R.id.login_btn).performClick();
        // The wrong-password toast follows the server's answer, so it is waited for rather than
        // checked at once.
        waitForToast("手机号或密码错误");

        field.setText(Backend.PASSWORD);
        password.findViewById(R.id.login_btn).performClick();
        assertTrue(followWhenStarted(password) instanceof MainActivity);
        // A successful login closes both the phone and password screens and stores the number in
        // the session.
        assertTrue(phone.isFinishing() && password.isFinishing());
        assertEquals(mobile, AccountSession.getInstance(app()).getUserInfo().getMobile());
    }

    /** Started by AccountManager, the screen answers its caller once when it closes: canceled, or the account logged in. */
    @Test
    public void accountManagerCallerIsAnsweredOnClose() throws Exception {
        // One-element arrays hold the callback results, since the anonymous class can only capture
        // effectively final locals.
        int[] errors = new int[1];
        Bundle[] results = new Bundle[1];
        AccountAuthenticatorResponse response = new AccountAuthenticatorResponse(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                results[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                errors[0] = errorCode;
            }
        });
        Intent intent = new Intent(app(), PasswordActivity.class).putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Activity password = start(PasswordActivity.class, intent);
        // The back button cancels, and the caller receives ERROR_CODE_CANCELED.
        password.findViewById(R.id.login_btn_go_back).performClick();
        assertTrue(password.isFinishing());
        assertEquals(AccountManager.ERROR_CODE_CANCELED, errors[0]);

        DeliveryData user = new DeliveryData();
        user.phone = new Backend().signUp().mobile;
        // The same intent, still carrying the response, is reused with a registered number added
        // as extra, so the second screen answers the same caller.
        Activity again = start(PasswordActivity.class, intent.putExtra("extra_key", user));
        ((EditText) again.findViewById(R.id.login_edit_text)).setText(Backend.PASSWORD);
        again.findViewById(R.id.login_btn).performClick();
        waitFor("login", again::isFinishing);
        assertEquals(user.phone, results[0].getString(AccountManager.KEY_ACCOUNT_NAME));
    }
}

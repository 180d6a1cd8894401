package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.views.activities.borrow.BorrowResultActivity;
import com.syvano.android.sdk.facerecognition.fppactivity.ZZkdsWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 11 (confirm the loan with the SMS code) and 13 (its result); fault A10 (countdown ended before the code was typed). */
public class BorrowAffirmActivityTest extends AppTestBase {

    /** The confirmation screen for a 1000 yuan loan, its trial shown. */
    static Activity openAffirm() {
        Activity affirm = BorrowActivityTest.apply(BorrowActivityTest.openBorrow(), "1000");
        waitFor("trial", () -> !text(affirm, R.id.layout_head_first_num).isEmpty());
        return affirm;
    }

    /** Taps confirm and returns the SMS dialog's view once the code was sent. */
    static View smsDialog(Activity affirm) {
        affirm.findViewById(R.id.confirm).performClick();
        return dialog(affirm, "borrow_code");
    }

    /** Types the code into the dialog, confirms and returns the loan result screen. */
    static Activity submit(Activity affirm, View dialog, String code) {
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText(code);
        dialog.findViewById(R.id.btn_positive).performClick();
        return followWhenStarted(affirm);
    }

    @Test
    public void confirmsWithSmsCodeAndShowsTheDisbursement() throws Exception {
        Backend user = new Backend().signUp().bindCard();
        Activity affirm = openAffirm();
        assertEquals("970.00", text(affirm, R.id.layout_head_first_num));
        assertEquals("1007.00", text(affirm, R.id.layout_head_second_num));
        assertEquals("手续费37.00元", text(affirm, R.id.poundage));
        View dialog = smsDialog(affirm);
        assertTrue(text(dialog, R.id.alert_message_more).contains(user.mobile.substring(7)));
        Activity result = submit(affirm, dialog, smsCode(user.mobile));
        assertTrue(result instanceof BorrowResultActivity);
        waitFor("paid out", () -> "已放款".equals(text(result, R.id.character_describe_two)));
        String last4 = user.cardNo.substring(user.cardNo.length() - 4);
        assertTrue(text(result, R.id.character_describe_subhead), text(result, R.id.character_describe_subhead).matches("到账银行卡\\(.+" + last4 + "\\)"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.character_describe_subhead).getVisibility());
        assertEquals("查看额度", text(result, R.id.indeterminacy_btn));
        result.findViewById(R.id.indeterminacy_btn).performClick();
        idle();
        assertTrue(follow(result) instanceof ZZkdsWebActivity);
    }

    @Test
    public void asksForConsentAndCode() throws Exception {
        new Backend().signUp().bindCard();
        Activity affirm = openAffirm();
        affirm.findViewById(R.id.consent_layout).performClick();
        idle();
        affirm.findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(toasts().contains("请先同意协议"));
        affirm.findViewById(R.id.consent_layout).performClick();
        idle();
        View dialog = smsDialog(affirm);
        dialog.findViewById(R.id.btn_positive).performClick();
        idle();
        assertTrue(toasts().contains("请输入验证码"));
        assertNull(shadowOf(affirm).getNextStartedActivity());
    }

    /** A10: the code typed after the 60 s resend countdown has ended still confirms the loan. */
    @Test
    public void confirmsAfterCountdownEnded() throws Exception {
        Backend user = new Backend().signUp().bindCard();
        Activity affirm = openAffirm();
        View dialog = smsDialog(affirm);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(CountTimeUtils.events.isEmpty());
        assertTrue(submit(affirm, dialog, smsCode(user.mobile)) instanceof BorrowResultActivity);
    }

    /** Closed and reopened during the countdown, the dialog shows the seconds left and its send button takes no tap. */
    @Test
    public void reopenedDialogKeepsResendLocked() throws Exception {
        new Backend().signUp().bindCard();
        Activity affirm = openAffirm();
        smsDialog(affirm).findViewById(R.id.dialog_btn_close).performClick();
        idle();
        View dialog = smsDialog(affirm);
        assertTrue(text(dialog, R.id.dialog_send_btn).matches("\\d+s"));
        assertFalse(dialog.findViewById(R.id.dialog_send_btn).isClickable());
    }
}

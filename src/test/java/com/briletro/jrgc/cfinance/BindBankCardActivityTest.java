/*
 * Fills and submits the bank card form through helpers that other tests reuse: fill types the
 * card, waits for its bank name and then enters the holder's details, and bind ticks the agreement
 * and taps next. One test reaches the form from the credit line screen for a user without a card
 * and checks the extras passed to the SMS step. The other test checks the form's refusals.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.activities.bank.bind.BindBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.sendcode.SendCodeActivity;

import org.junit.Test;

/** Job 25: bind a bank card; fault A11 (the agreement tick was ignored). */
public class BindBankCardActivityTest extends AppTestBase {

    /** Enters the card (its bank is looked up when the field loses focus) and the holder's details. */
    static void fill(Activity bind, String cardNo, String name, String mobile) {
        EditText card = bind.findViewById(R.id.bind_bank_num_edit);
        // Focus goes first to the card field and then to the name field, so the card field loses
        // focus after its number is set.
        card.requestFocus();
        card.setText(cardNo);
        bind.findViewById(R.id.bind_user_name_edit).requestFocus();
        // The other fields are filled only after the looked-up bank name appears.
        waitFor("bank name", () -> !text(bind, R.id.bind_bank_name).isEmpty());
        ((EditText) bind.findViewById(R.id.bind_user_name_edit)).setText(name);
        ((EditText) bind.findViewById(R.id.bind_user_idcard_edit)).setText(Backend.ID_CARD);
        ((EditText) bind.findViewById(R.id.bind_bank_mobile)).setText(mobile);
    }

    /** Ticks the agreement, binds and returns the SMS code screen. */
    static Activity bind(Activity bind) {
        bind.findViewById(R.id.bind_select_agreement_img).performClick();
        // Lets the tick take effect before next step is tapped.
        idle();
        bind.findViewById(R.id.bind_bank_next_step_btn).performClick();
        return followWhenStarted(bind);
    }

    /**
     * Builds a card number unique to the user by dropping the mobile's first digit. For mobile
     * 13912345678 this gives 622001 + 3912345678 + 34 = 622001391234567834.
     */
    static String cardNo(Backend user) {
        return "622001" + user.mobile.substring(1) + "34";
    }

    @Test
    public void bindsCardAndOpensSmsStep() throws Exception {
        Backend user = new Backend().signUp();
        Activity fxh = FangXinHuaActivityTest.openFangXinHua();
        fxh.findViewById(R.id.apply).performClick();
        Activity bind = follow(fxh);
        fill(bind, cardNo(user), Backend.NAME, user.mobile);
        Activity sms = bind(bind);
        assertTrue(sms instanceof SendCodeActivity);
        DeliveryData data = Navigator.getExtra(sms);
        assertEquals(user.mobile, data.phone);
        // Reached from the credit line screen here, the form passes bindBankFromType 1 on to the
        // SMS step.
        assertEquals(1, data.bindBankFromType);
    }

    @Test
    public void refusesBadNameAndMissingAgreement() throws Exception {
        Backend user = new Backend().signUp();
        Activity bind = start(BindBankCardActivity.class);
        fill(bind, cardNo(user), "Zhang", user.mobile);
        // With a bad name and no tick, the form reports the name first. Only after the name is
        // fixed does it report the missing agreement.
        bind.findViewById(R.id.bind_bank_next_step_btn).performClick();
        idle();
        assertTrue(toasts().contains("请输入正确的姓名"));
        ((EditText) bind.findViewById(R.id.bind_user_name_edit)).setText(Backend.NAME);
        bind.findViewById(R.id.bind_bank_next_step_btn).performClick();
        idle();
        assertTrue(toasts().contains("请先同意协议"));
        // Neither refusal starts another screen.
        assertNull(shadowOf(bind).getNextStartedActivity());
    }
}

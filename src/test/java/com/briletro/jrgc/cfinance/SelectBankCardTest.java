package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.bank.manager.SelectBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.RePayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class SelectBankCardTest extends AppTestBase {

    @Test
    public void repayCardIsPickedFromTheUsersCards() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000");
        DeliveryData data = new DeliveryData();
        data.productId = "1";
        data.loanGid = user.loanGid;
        Activity repay = start(RePayActivity.class, new Intent(app(), RePayActivity.class).putExtra("extra_key", data));
        waitFor("account", () -> !text(repay, R.id.repay_layout_repay_num).isEmpty());
        ((EditText) repay.findViewById(R.id.repay_money_edit)).setText("500");
        repay.findViewById(R.id.bottom_layout_jump_btn).performClick();
        waitForToast("请选择还款卡");
        idle();

        repay.findViewById(R.id.repay_bank_card_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(repay).peekNextStartedActivityForResult();
        assertEquals(10002, request.requestCode);
        Activity select = follow(repay);
        assertTrue(select instanceof SelectBankCardActivity);
        waitFor("card row", () -> select.findViewById(R.id.list_card_item_text) != null);
        String card = text(select, R.id.list_card_item_text);
        assertTrue(card, card.endsWith("(" + user.cardNo.substring(user.cardNo.length() - 4) + ")"));
        assertEquals(View.VISIBLE, select.findViewById(R.id.list_card_item_select_img).getVisibility());
        select.findViewById(R.id.list_card_item_layout).performClick();
        assertTrue(select.isFinishing());
        shadowOf(repay).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(card, text(repay, R.id.repay_bank_card));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

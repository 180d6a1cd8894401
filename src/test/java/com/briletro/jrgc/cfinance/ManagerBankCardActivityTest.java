/*
 * Seeds a user with one bound card and checks the first row of the card list: bank name present,
 * number masked, label visible.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briletro.jrgc.cfinance.views.activities.bank.manager.ManagerBankCardActivity;

import org.junit.Test;

/** Job 28: the user's bank cards. */
public class ManagerBankCardActivityTest extends AppTestBase {

    @Test
    public void listsBoundCard() throws Exception {
        Backend user = new Backend().signUp().bindCard();
        Activity cards = start(ManagerBankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.manager_recycler);
        waitFor("cards", () -> list.getChildCount() > 0);
        View card = list.getChildAt(0);
        assertFalse(text(card, R.id.manager_list_item_bank_name).isEmpty());
        // The mask keeps characters 0 to 3 and those from 14 on, replacing the ten between with
        // stars; an 18-character number thus shows its first four and last four.
        assertEquals(user.cardNo.substring(0, 4) + "*".repeat(10) + user.cardNo.substring(14),
                text(card, R.id.manager_list_item_user_bank_num));
        assertEquals(View.VISIBLE, card.findViewById(R.id.manager_bank_list_item_label_fangxinhua).getVisibility());
    }
}

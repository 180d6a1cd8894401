package com.briletro.jrgc.cfinance;

import static com.briletro.jrgc.cfinance.FangXinHuaActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvano.android.sdk.facerecognition.fppactivity.ZZkdsWebActivity;

import org.junit.Test;

/** Job 13: follow the loan's result after confirming it. */
public class BorrowResultActivityTest extends AppTestBase {

    @Test
    public void showsDisbursementAndOffersCreditPage() throws Exception {
        Backend user = new Backend().signUp().bindCard();
        Activity affirm = BorrowAffirmActivityTest.openAffirm();
        Activity result = BorrowAffirmActivityTest.submit(affirm, BorrowAffirmActivityTest.smsDialog(affirm), smsCode(user.mobile));
        waitFor("paid out", () -> "已放款".equals(text(result, R.id.character_describe_two)));
        String last4 = user.cardNo.substring(user.cardNo.length() - 4);
        assertTrue(text(result, R.id.character_describe_subhead), text(result, R.id.character_describe_subhead).matches("到账银行卡\\(.+" + last4 + "\\)"));
        assertEquals("查看额度", text(result, R.id.indeterminacy_btn));
        result.findViewById(R.id.indeterminacy_btn).performClick();
        idle();
        assertTrue(follow(result) instanceof ZZkdsWebActivity);
    }
}

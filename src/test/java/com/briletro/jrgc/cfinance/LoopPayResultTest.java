package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.repayment.result.LoopPayResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LoopPayResultTest extends AppTestBase {

    /** The backend keeps no loop loans, so the one status query after 5 s is refused and the user is told why. */
    @Test
    public void queriesOnceAfterFiveSecondsAndShowsTheRefusal() throws Exception {
        new Backend().signUp();
        DeliveryData data = new DeliveryData();
        data.productId = "11";
        data.repaymentGid = "LOOP-REPAYMENT";
        start(LoopPayResultActivity.class, new Intent(app(), LoopPayResultActivity.class).putExtra("extra_key", data));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(toasts().isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitForToast("还款记录不存在");
    }
}

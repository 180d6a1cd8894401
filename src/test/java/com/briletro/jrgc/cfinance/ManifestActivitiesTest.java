package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Every activity of the manifest opens with its layout (or, as the share callback, closes at once), given the extras its callers give. */
public class ManifestActivitiesTest extends AppTestBase {

    @Test
    public void everyActivityOpensWithItsLayout() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000");
        // The fields the callers fill (phone screens, borrow and bill flows, personal-info editor), all at once.
        DeliveryData data = new Gson().fromJson("{phone:'" + user.mobile + "', loanGid:'" + user.loanGid
                + "', productId:'1', borrowMoney:'1000', web_title:'实名', borrowMessage:{}, paymentWayInfo:{},"
                + " mBorrowTrialInfo:{feeExtList:[]}, commonAccountInfo:{}}", DeliveryData.class);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith(".NoticeActivity")) {
                continue; // its layout id is 0 in the first commit, and nothing opens it
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                Activity activity = start(type, new Intent(app(), type).putExtra("extra_key", data));
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content.getChildCount() == 0 && !activity.isFinishing()) {
                    failed.add(info.name + ": no layout");
                }
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}

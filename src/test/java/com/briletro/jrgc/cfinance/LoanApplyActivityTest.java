/*
 * Drives the loan form in its two modes through the real screen and a backend seeded per test by
 * Backend: profile editing (page index 2) and loan application (page index 1). open grants
 * location and phone-state permissions, starts main and routes through Navigator, so the form is
 * entered the way the app enters it, then waits for the server prefill. fillProfile, type and pick
 * then set fields, and submit posts the form. Every test that uses these helpers must call open
 * first, since they all read the shared screen field. Other tests cover location: the fix sent
 * with an application, updates stopped when the form closes, and a denied permission.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.activities.loan.LoanApplyActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.BillActivity;
import com.briletro.jrgc.cfinance.views.activities.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * Jobs 30 (edit personal info, page_index 2) and 31 (apply for a DM loan, page_index 1, through
 * Navigator.gotoLoanApplyResult), N6 (location sent with the application) and fault A2 (prefill, save
 * and apply run off the main thread).
 */
public class LoanApplyActivityTest extends AppTestBase {

    /**
     * The form under test, replaced on each open call; the helpers and assertions read whichever
     * instance was opened last.
     */
    private LoanApplyActivity screen;

    /**
     * Permissions are granted before main starts, so neither screen stops at a permission request.
     * After the navigator call, the started activity is checked for its request code and followed.
     * The method then blocks until the name field shows the backend's seeded name, so callers
     * always get a prefilled form.
     */
    private void open(int pageIndex, String productId) {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity main = start(MainActivity.class);
        DeliveryData data = new DeliveryData();
        data.page_index = pageIndex;
        data.productId = productId;
        Navigator.gotoLoanApplyResult(main, data);
        // peek leaves the started intent queued, so follow can still take it on the next line.
        assertEquals(10001, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        screen = (LoanApplyActivity) follow(main);
        // Prefill arrives asynchronously, so the name is polled first and the ID number is read
        // only once the name has arrived.
        waitFor("prefill", () -> text(screen, R.id.edit_name).equals(Backend.NAME));
        assertEquals(Backend.ID_CARD, text(screen, R.id.edit_id_number));
    }

    /**
     * Sets the text directly; this is enough to trigger the amount check seen in the application
     * test.
     */
    private void type(int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /**
     * Opens the field's option list and clicks the entry at position option. The popup is taken as
     * the last view in the window manager's list, the newest window, and its first children are
     * followed down to the ListView. Each step must be a ViewGroup until a ListView is reached,
     * otherwise the cast throws.
     */
    private void pick(int field, int option) {
        screen.findViewById(field).performClick();
        // idle lets the popup be added before the window list is read.
        idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(WindowManager.class))).getViews();
        View popup = windows.get(windows.size() - 1);
        while (!(popup instanceof ListView)) {
            popup = ((ViewGroup) popup).getChildAt(0);
        }
        ((ListView) popup).performItemClick(null, option, option);
    }

    /** Fills the profile as a user would; the city comes back from the city picker. */
    private void fillProfile(String email) {
        type(R.id.edit_credit_card, "6225880011223344");
        type(R.id.edit_email, email);
        // The city is not typed. Clicking the row starts the picker for a result, and the test
        // answers that request with RESULT_OK and a selected_city extra, as the picker would.
        screen.findViewById(R.id.tv_city).performClick();
        idle();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_city", "北京"));
        type(R.id.edit_home_address, "北京市朝阳区建国路一号");
        // Options are list positions: in the profile test, option 1 of the marriage list and
        // option 2 of the income list read back after a save as 已婚未育 and 5000-8000元.
        pick(R.id.tv_marriage, 1);
        type(R.id.edit_contact, "李四");
        pick(R.id.tv_contact_relation, 0);
        type(R.id.edit_contat_phone, "13800138000");
        pick(R.id.tv_income, 2);
        pick(R.id.tv_work_years, 1);
    }

    /**
     * Validation runs on the click itself; a server answer may come later, so callers wait on
     * toasts or on the form finishing.
     */
    private void submit() {
        screen.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    /**
     * In profile mode an email without @ is rejected with a field error and nothing is saved.
     * After correcting it, the save toasts and closes the form, and reopening prefills the saved
     * city, marriage and income choices.
     */
    @Test
    public void personalInfoIsCheckedSavedAndPrefilledAgain() throws Exception {
        new Backend().signUp().bindCard();
        open(2, "21");
        assertEquals("个人信息", text(screen, R.id.toolbar_title));
        fillProfile("zhang.example.com");
        submit();
        assertEquals("请输入正确的邮箱", ((TextView) screen.findViewById(R.id.edit_email)).getError().toString());

        type(R.id.edit_email, "zhang@example.com");
        submit();
        waitForToast("保存成功");
        assertTrue(screen.isFinishing());
        // The second open starts a fresh main and form, so the values seen here come from the
        // backend, not from the closed screen.
        open(2, "21");
        waitFor("saved profile", () -> text(screen, R.id.edit_email).equals("zhang@example.com"));
        assertEquals("北京", text(screen, R.id.tv_city));
        assertEquals("已婚未育", text(screen, R.id.tv_marriage));
        assertEquals("5000-8000元", text(screen, R.id.tv_income));
    }

    /** Applies for a loop loan (product 11, as its product detail opens this form); it then shows in the order history. */
    @Test
    public void applicationSendsLocationOpensOrderPageAndShowsInOrderHistory() throws Exception {
        // The GPS fix is simulated before the form opens, so a fix is available when the form
        // starts locating.
        new Backend().signUp().bindCard();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(here);
        open(1, "11");
        assertEquals("借款申请", text(screen, R.id.toolbar_title));
        // The form formats latitude and longitude with six decimals: 39.9 and 116.4 read back as
        // 39.900000,116.400000.
        waitFor("location", () -> "39.900000,116.400000".equals(screen.getLocation()));

        // 60 is over this product's cap: the form toasts the maximum and leaves 50 in the field,
        // and the term shows 24 months.
        type(R.id.edit_loan_amount, "60");
        assertTrue(toasts().contains("最多50000"));
        assertEquals("50", text(screen, R.id.edit_loan_amount));
        assertEquals("24个月", text(screen, R.id.tv_term));
        fillProfile("zhang@example.com");
        submit();
        // A successful application finishes the form with RESULT_OK and opens the order page as a
        // web view whose URL carries a token.
        waitFor("order page", () -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), order.getComponent().getClassName());
        DeliveryData data = order.getParcelableExtra("extra_key");
        assertEquals("读秒", data.web_title);
        assertTrue(data.web_url.contains("/api/order/v1/jump.shtml?token="));

        // The agreement text is drawn once into an off-screen bitmap of the view's size before its
        // spans are read. The first clickable span over the whole text opens the open-account
        // page.
        TextView agreement = screen.findViewById(R.id.tv_agree);
        agreement.draw(new Canvas(Bitmap.createBitmap(agreement.getWidth(), agreement.getHeight(), Bitmap.Config.ARGB_8888)));
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        assertEquals(Constants.Url.DUMIAO_OPEN_ACCOUNT_URL,
                ((DeliveryData) shadowOf(screen).getNextStartedActivity().getParcelableExtra("extra_key")).web_url);

        // The new loop loan then shows on the second page of the bill screen, with the product
        // name and the amount due computed by the backend.
        ViewPager pager = start(BillActivity.class).findViewById(R.id.fragment_bill_viewpager);
        View paying = BillTest.page(pager, 1);
        waitFor("loop loan row", () -> paying.findViewById(R.id.bill_child_repaying_item_product_name) != null);
        assertEquals("循环额度", text(paying, R.id.bill_child_repaying_item_product_name));
        assertEquals("待还金额：68000.00元", text(paying, R.id.bill_child_repaying_item_repay_money));
    }

    /** A device with no phone id and Wi-Fi off (no MAC) still sends the application. */
    @Test
    public void applicationWithoutDeviceIdIsSent() throws Exception {
        new Backend().signUp().bindCard();
        open(1, "11");
        // The MAC is cleared on the WifiInfo returned by the form's own WifiManager; the test
        // passes if the form still finishes after submit.
        shadowOf(screen.getSystemService(WifiManager.class).getConnectionInfo()).setMacAddress(null);
        type(R.id.edit_loan_amount, "50");
        fillProfile("zhang@example.com");
        submit();
        waitFor("order page", () -> screen.isFinishing());
    }

    /** The form closed before a location fix leaves no location updates running. */
    @Test
    public void closedFormStopsLocating() throws Exception {
        // The form is built directly, without main, so its lifecycle can be driven step by step;
        // page index 2 opens it in profile mode.
        new Backend().signUp();
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        DeliveryData data = new DeliveryData();
        data.page_index = 2;
        ActivityController<LoanApplyActivity> form = Robolectric.buildActivity(LoanApplyActivity.class,
                new Intent(app(), LoanApplyActivity.class).putExtra("extra_key", data)).setup();
        ShadowLocationManager locations = shadowOf(app().getSystemService(LocationManager.class));
        // The final check is meaningful only because at least one listener is registered first: an
        // empty list then proves removal rather than never starting.
        waitFor("locating", () -> !locations.getLocationUpdateListeners().isEmpty());
        // A back press, then the full pause, stop, destroy sequence a closing form goes through.
        form.get().onBackPressed();
        form.pause().stop().destroy();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void deniedLocationExplainsAndClosesTheForm() throws Exception {
        new Backend().signUp();
        DeliveryData data = new DeliveryData();
        data.page_index = 1;
        // No permission is granted in this test. The denial is delivered by hand to the fragment
        // tagged RxPermissions, with request code 1, answering the form's own request.
        screen = start(LoanApplyActivity.class, new Intent(app(), LoanApplyActivity.class).putExtra("extra_key", data));
        ((android.app.Fragment) screen.getFragmentManager().findFragmentByTag("RxPermissions")).onRequestPermissionsResult(1,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        waitForToast("获取定位权限失败");
        // The explanation is a dialog fragment tagged permission; its positive button closes the
        // form.
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("permission").getView();
        assertEquals("权限设置", text(dialog, R.id.alert_title));
        dialog.findViewById(R.id.btn_positive).performClick();
        assertTrue(screen.isFinishing());
    }
}

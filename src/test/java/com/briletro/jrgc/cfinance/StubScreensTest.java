/*
 * Checks screens that other screens do not open. Two fragments are shown in Host, a bare
 * BaseActivity that only carries a layout. host swaps each fragment into that layout's
 * web_container synchronously and idles, so the fragment's views and first requests are in place
 * before the test reads them. open starts MainActivity and calls one of two Navigator methods with
 * a DeliveryData carrying only web_title, then returns the screen that opened.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.product.ProductDetailActivity;
import com.briletro.jrgc.cfinance.views.base.BaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.fragment.main.CashMarketFragment;
import com.briletro.jrgc.cfinance.views.fragment.main.home.HomeFragment;

import org.junit.Test;

/**
 * Jobs 45 to 49, screens no other screen opens: the product market list and the cash-market page
 * (fragments, shown in a plain host) and the personal-info screens opened by their Navigator methods.
 */
public class StubScreensTest extends AppTestBase {

    /** A screen that only hosts a fragment, as the main tabs do. */
    public static class Host extends BaseActivity<BasePresenter> {
        @Override
        public int getLayoutId() {
            // This layout must contain web_container, which host replaces with the fragment under
            // test.
            return R.layout.fragment_home;
        }

        @Override
        public BasePresenter createPresenter() {
            // Host has no presenter of its own; it only holds the fragment.
            return null;
        }
    }

    private static Host host(Fragment fragment) {
        Host host = start(Host.class);
        // commitNow puts the fragment's views in place before returning, so host can hand back a
        // screen that already shows them.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.web_container, fragment).commitNow();
        idle();
        return host;
    }

    private static Activity open(String title, boolean personalInfo) {
        Activity main = start(MainActivity.class);
        DeliveryData data = new DeliveryData();
        data.web_title = title;
        // The flag picks gotoPersonalInfo or gotoSubmitPersonInfo; both get the same data.
        if (personalInfo) {
            Navigator.gotoPersonalInfo(main, data);
        } else {
            Navigator.gotoSubmitPersonInfo(main, data);
        }
        return follow(main);
    }

    @Test
    public void marketListShowsProductsAndOpensOneWithoutPage() {
        Host host = host(new HomeFragment());
        RecyclerView list = host.findViewById(R.id.home_recycler);
        // More than three items means products have arrived in addition to the three fixed rows.
        waitFor("products", () -> list.getAdapter().getItemCount() > 3);
        // 4 products and 1 extended entry, between the refresh header, the banner row and the footer
        assertEquals(5 + 3, list.getAdapter().getItemCount());
        // Products start at position 2, after header and banner, so position 2 + 1 is the second
        // product.
        View product = list.findViewHolderForAdapterPosition(2 + 1).itemView;
        assertEquals("大额分期", text(product, R.id.home_item_product_name));
        product.performClick();
        Activity detail = follow(host);
        assertEquals(ProductDetailActivity.class, detail.getClass());
        // The tapped product's id, 21, reaches the detail screen through "extra_key"; no page is
        // passed on.
        assertEquals("21", ((DeliveryData) detail.getIntent().getParcelableExtra("extra_key")).productId);
    }

    @Test
    public void cashMarketShowsMarketPage() {
        Host host = host(new CashMarketFragment());
        // The cash market hides the title bar.
        assertEquals(View.GONE, host.findViewById(R.id.layout_title_bar).getVisibility());
        WebView web = host.findViewById(R.id.main_content);
        // The page loaded in its WebView is Constants.Url.MARKET_URL.
        assertEquals(Constants.Url.MARKET_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void personalInfoScreensShowTheirForms() {
        // With an empty web_title, the personal-info screen still shows its own fixed title.
        assertEquals("个人信息", text(open("", true), R.id.toolbar_title));
        Activity creditCard = open("信用卡", false);
        assertEquals("信用卡", text(creditCard, R.id.toolbar_title));
        assertEquals("信用卡号", text(creditCard, R.id.tv_title1));
        // The credit-card form leaves its second row hidden.
        assertEquals(View.GONE, creditCard.findViewById(R.id.layout2).getVisibility());
    }
}

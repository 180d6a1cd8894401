package com.briletro.jrgc.cfinance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.utils.CountTimeUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import lenderapi.LenderApiServer;

/**
 * Runs the app under Robolectric against the backend replacement (stubs/lender-api), which listens on port 443 of a loopback address
 * (property lender.ip);
 * the JVM flags of the pom point api.lender.example and app.lender.example at it and trust its certificate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Users the backend holds without a password and with no SMS sent yet (each test may use one once). */
    protected static final String[] PASSWORDLESS_MOBILES = {"13700000001"};

    static {
        System.setProperty("lender.provisionedMobiles", String.join(",", PASSWORDLESS_MOBILES));
    }

    private static LenderApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            System.setProperty("lender.bindDelayMs", "0");
            System.setProperty("lender.disburseDelayMs", "0");
            server = LenderApiServer.start(new InetSocketAddress(System.getProperty("lender.ip", "127.0.0.1"), 443),
                    System.getProperty("lender.keystore"), System.getProperty("lender.keystore.pass"));
        }
    }

    /** The app keeps process-wide singletons; each test is a fresh process. */
    @Before
    public void freshProcess() {
        clearSingletons();
        CountTimeUtils.events.clear();
        CountTimeUtils.extras.clear();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** ButterKnife ignores clicks until the previous click's re-enable has run; a test may end before it does. */
    @Before
    public void clicksEnabled() throws Exception {
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** Drops the singletons that a test before left, as a new process starts without them. */
    static void clearSingletons() {
        clearStatic("com.briletro.jrgc.cfinance.utils.PrefManager", "instance");
        clearStatic("com.briletro.jrgc.cfinance.auth.AccountSession", "instance");
        for (String stack : new String[] {"activityStack", "secondaryStack", "tertiaryStack"}) {
            clearStatic("com.briletro.jrgc.cfinance.utils.AppManager", stack);
        }
    }

    private static void clearStatic(String className, String field) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the activity the previous one asked for, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        return start(next);
    }

    /** Starts the activity that the intent names. */
    protected static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts another (after a network answer), then starts that one. */
    protected static Activity followWhenStarted(Activity from) {
        waitFor("the screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The text of the view with this id in the activity. */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of the view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the dialog fragment shown under this tag, once it is there. */
    protected static View dialog(Activity a, String tag) {
        FragmentManager fm = ((AppCompatActivity) a).getSupportFragmentManager();
        waitFor("dialog " + tag, () -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (network answers arrive on io threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Texts the app shows in its floating toasts (overlay windows) right now. */
    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        WindowManagerImpl wm = (WindowManagerImpl) app().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                collectTexts(v, texts);
            }
        }
        return texts;
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> toasts().contains(text));
    }

    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A mobile number no test has used. */
    protected static String newMobile() {
        return "139" + String.format("%08d", Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100000000L);
    }

    /** The last SMS code the backend replacement sent to this mobile (its local-only test aid). */
    protected static String smsCode(String mobile) throws Exception {
        try (InputStream in = new URL("https://api.lender.example/__test/sms?mobile=" + mobile).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /** The web page in the given WebView sends a message to the app through its JS bridge, as the H5 pages do. */
    protected static void pageSends(android.webkit.WebView web, String action, String value) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridge");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        org.json.JSONObject data = new org.json.JSONObject().put("action", action).put("value", value);
        send.invoke(bridge, new org.json.JSONObject().put("handlerName", "nativeCallback").put("data", data).toString());
        idle();
    }
}

package com.briletro.jrgc.cfinance;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its users do: Robolectric creates CFApplication from the manifest, the launcher activity opens,
 * the main looper runs through the splash timer and the screens' requests against the backend replacement, and every
 * screen that opens is printed with what it shows. The first launch goes through the guide to the phone screen and
 * on to registration; the second launch, with that user logged in, opens the main screen.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("== first launch");
        Activity guide = afterSplash(launch());
        ViewPager pages = guide.findViewById(R.id.guide_viewpager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle();
        tap(pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.btn_guide_start_loan));
        Activity phone = next(guide);
        String mobile = newMobile();
        type(phone.findViewById(R.id.login_edit_text), mobile);
        tap(phone.findViewById(R.id.login_btn));
        Activity register = print(followWhenStarted(phone));
        type(register.findViewById(R.id.phone_code), smsCode(mobile));
        type(register.findViewById(R.id.user_password), "abc12345");
        tap(register.findViewById(R.id.confirm));
        print(followWhenStarted(register));

        System.out.println("== second launch, logged in as " + mobile);
        afterSplash(launch());
    }

    private static Activity launch() {
        return print(start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())));
    }

    private static Activity afterSplash(Activity splash) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next(splash);
    }

    private static Activity next(Activity from) {
        return print(follow(from));
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        System.out.println("   type: " + text);
    }

    private static void tap(View view) {
        String label = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        System.out.println("   tap: " + view.getResources().getResourceEntryName(view.getId())
                + (label.isEmpty() ? "" : " \"" + label + "\""));
        view.performClick();
        idle();
    }

    /** Prints the screen: its class, title, visible texts (tabs among them) and toasts. */
    private static Activity print(Activity screen) {
        idle();
        TextView title = screen.findViewById(R.id.toolbar_title);
        System.out.println("-> " + screen.getClass().getSimpleName() + (title == null ? "" : "  title: " + title.getText()));
        Set<String> texts = new LinkedHashSet<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("   shows: " + texts);
        if (!toasts().isEmpty()) {
            System.out.println("   toasts: " + toasts());
        }
        return screen;
    }

    private static void collect(View v, Set<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = v instanceof EditText ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

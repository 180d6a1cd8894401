package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Toast-like message in an overlay window, so it stays visible across screen changes. The overlay
 * needs the draw-over-apps permission, which BaseActivity checks before creating one. It removes
 * itself after two seconds.
 */
public class FloatingToast {
    private static final long DURATION_MS = 2000;

    private final WindowManager windowManager;
    private final TextView messageView;
    private final int bottomOffset;

    public FloatingToast(Context context, String msg) {
        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        float density = appContext.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        bottomOffset = (int) (64 * density);
        messageView = new TextView(appContext);
        messageView.setText(msg);
        messageView.setTextColor(Color.WHITE);
        messageView.setBackgroundColor(0xCC000000);
        messageView.setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void show() {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = bottomOffset;
        windowManager.addView(messageView, params);
        new Handler(Looper.getMainLooper()).postDelayed(() -> windowManager.removeView(messageView), DURATION_MS);
    }
}

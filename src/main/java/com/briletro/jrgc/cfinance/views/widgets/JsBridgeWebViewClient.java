package com.briletro.jrgc.cfinance.views.widgets;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebViewClient that also carries messages between the page and native handlers.
 *
 * <p>Page to native: the client adds a JavaScript interface named "JsBridge", and the page calls
 * {@code JsBridge.send(JSON.stringify({handlerName: "nativeCallback", data: {...}}))}.
 * The handler registered under handlerName gets data as a String (an object as its JSON text, ""
 * when absent) on the main thread, with no JsCallback. Messages for an unregistered name, or not
 * JSON, are dropped.
 *
 * <p>Native to page: callHandler evaluates {@code window.jsBridgeReceive(message)}, where message
 * is {@code {"handlerName": name, "data": {...}}}. The page defines window.jsBridgeReceive; until it
 * does, native messages are dropped.
 */
public class JsBridgeWebViewClient extends WebViewClient {

    public interface JsCallback {
        void onCallback(String data);
    }

    public interface SelectionListener {
        void onSelected(Object message, JsCallback callback);
    }

    private final WebView webView;
    private final Map<String, SelectionListener> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridgeWebViewClient(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(new PageChannel(), "JsBridge");
    }

    public void registerHandler(String name, SelectionListener handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, JSONObject data) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", name);
            message.put("data", data);
        } catch (JSONException e) {
            return;
        }
        webView.evaluateJavascript("window.jsBridgeReceive && window.jsBridgeReceive(" + message + ")", null);
    }

    void dispatch(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        SelectionListener handler = handlers.get(message.optString("handlerName"));
        if (handler != null) {
            handler.onSelected(message.optString("data"), null);
        }
    }

    /**
     * Called by the page on the WebView's JavaBridge thread; dispatch runs on the main thread.
     */
    private class PageChannel {
        @JavascriptInterface
        public void send(String json) {
            mainHandler.post(() -> dispatch(json));
        }
    }
}

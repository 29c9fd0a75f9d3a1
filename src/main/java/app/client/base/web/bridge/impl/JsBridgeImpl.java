package app.client.base.web.bridge.impl;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import app.client.base.web.bridge.JsBridge;
import app.client.base.web.bridge.api.JsCaller;
import e.j.d.f.a.WebEventListener;

/**
 * Both ways between a detail page and the app: the page calls {@link #postMessage} (an action,
 * its parameters as JSON, an optional payload), which reaches the receiver on the main thread;
 * the app calls the page's functions through {@link #caller}.
 */
public class JsBridgeImpl implements JsBridge {

    /** The name under which the page finds the bridge (window.nativeBridge). */
    public static final String NAME = "nativeBridge";
    private static final Gson GSON = new Gson();

    public JsCaller caller;
    public final WebEventListener receiver;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridgeImpl(JsCaller caller, WebEventListener receiver) {
        this.caller = caller;
        this.receiver = receiver;
    }

    @JavascriptInterface
    public void postMessage(String action, String params, String payload) {
        Map<String, Object> map = GSON.fromJson(params, new TypeToken<Map<String, Object>>() {
        }.getType());
        mainHandler.post(() -> receiver.onWebEvent(action, map, payload));
    }

    /** Calls {@code fn(module, action, data)} in the page, e.g. peformAction('module_detail_common', ...). */
    public void performAction(String fn, String module, String action, Map<String, ?> data) {
        ((JsCallerImpl) caller).call(fn, new String[]{GSON.toJson(module), GSON.toJson(action), GSON.toJson(data)});
    }
}

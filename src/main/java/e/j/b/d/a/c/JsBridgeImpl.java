package e.j.b.d.a.c;

import java.util.Map;

import app.client.base.web.bridge.api.JsCaller;
import e.j.d.f.a.WebEventListener;

/**
 * The detail page bridge under this package's name; {@link app.client.base.web.bridge.impl.JsBridgeImpl}
 * does the work.
 */
public class JsBridgeImpl extends app.client.base.web.bridge.impl.JsBridgeImpl {

    public JsBridgeImpl(JsCaller caller, WebEventListener receiver) {
        super(caller, receiver);
    }

    public void callJs(String fn, String module, String action, Map<String, Object> data) {
        performAction(fn, module, action, data);
    }
}

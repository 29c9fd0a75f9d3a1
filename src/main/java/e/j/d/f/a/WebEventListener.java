package e.j.d.f.a;

import java.util.Map;

/**
 * Receives the events of a detail page's web view: the page's bridge actions and the load state.
 */
public interface WebEventListener {
    void onWebEvent(String action, Map<String, Object> params, String payload);
}

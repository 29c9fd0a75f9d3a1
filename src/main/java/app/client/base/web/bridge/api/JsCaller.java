package app.client.base.web.bridge.api;

/**
 * Calls functions of a page's script.
 */
public interface JsCaller {
}

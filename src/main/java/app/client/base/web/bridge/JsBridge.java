package app.client.base.web.bridge;

/**
 * The bridge between a detail page's script and the app.
 */
public interface JsBridge {
}

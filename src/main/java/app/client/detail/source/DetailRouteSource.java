package app.client.detail.source;

/**
 * Opens the links of a detail page.
 */
public interface DetailRouteSource {
}

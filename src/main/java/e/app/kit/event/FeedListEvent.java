package e.app.kit.event;

/**
 * The brand list (JSON array) for the filters (JSON of the filter list) of a feed.
 */
public class FeedListEvent {
    public final String filterJson;
    public final String brandListJson;

    public FeedListEvent(String filterJson, String brandListJson) {
        this.filterJson = filterJson;
        this.brandListJson = brandListJson;
    }
}

package wiki.series;

/**
 * Loads the series of a product page by page into a SeriesView.
 */
public interface SeriesPresenter {
    void loadSeries(String id, String brandId, String page);

    void showEmpty();
}

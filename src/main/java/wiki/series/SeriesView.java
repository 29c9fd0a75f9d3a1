/*
 * View contract for the series screen: replace or append a page of series beans, or show the empty
 * state or an error message.
 */
package wiki.series;

import com.privinia.core.module_wiki.series.WikiSeriesResponse;

import e.app.core.base.mvp.view.BaseView;

import java.util.List;

/**
 * 系列
 */
public interface SeriesView extends BaseView<SeriesPresenter> {
    void showSeries(List<WikiSeriesResponse.WikiSeriesBean> list);

    void appendSeries(String page, List<WikiSeriesResponse.WikiSeriesBean> list);

    void showEmpty();

    void showError(String errorMessage);
}

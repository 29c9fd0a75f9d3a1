/*
 * Loads one page of series for an id and brand through SeriesModel and sends the result to the
 * SeriesView on the main thread. Before each load it passes the previous subscription to dispose,
 * unless isDisposed reports that subscription as done, so only the newest request updates the
 * view. Page "1" counts as the first page. A success there with no next-level count replaces the
 * list, and any other success appends to it. A failed call or a payload without data shows the
 * empty state on page "1" and the network error text on later pages.
 */
package wiki.series;

import android.content.Context;
import android.text.TextUtils;

import com.privinia.core.module_wiki.R;

import e.app.core.base.mvp.model.BaseModel;
import e.app.core.base.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SeriesPresenterImpl extends BasePresenter implements SeriesPresenter {
    /**
     * Subscription from the most recent loadSeries call; it is replaced on each call and also
     * handed to addDisposable.
     */
    public Disposable disposable;
    /**
     * URL copied from the data of the last successful response; this class only writes it.
     */
    public String nextUrl;

    public SeriesPresenterImpl(Context context, SeriesView view) {
        super(context, view);
    }

    @Override
    public void initialize() {
    }

    @Override
    public BaseModel createModel() {
        // loadSeries casts model to SeriesModel, so this must keep returning that type.
        return new SeriesModel();
    }

    public void loadSeries(String id, String brandId, String page) {
        if (!isDisposed(disposable)) {
            dispose(disposable);
        }

        disposable = ((SeriesModel) model)
                .fetchSeries(id, brandId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // A success flag with null data takes the failure branch, so it shows
                            // the empty state or the error just like a failed call.
                            if (response.isSuccess() && response.getData() != null) {
                                nextUrl = response.getData().getUrl();
                                // Example: page "1" with next_level_count 0 calls showSeries; page
                                // "1" with a count of 3, or page "2", calls appendSeries with the
                                // page string passed through.
                                if (TextUtils.equals(page, "1") &&
                                        response.getData().getNext_level_count() == 0) {
                                    ((SeriesView) view).showSeries(response.getData().getList());
                                } else {
                                    ((SeriesView) view).appendSeries(page, response.getData().getList());
                                }
                            } else {
                                // TextUtils.equals compares content, so only the exact string "1"
                                // counts as the first page; "01" is treated as a later page.
                                if (TextUtils.equals(page, "1")) {
                                    ((SeriesView) view).showEmpty();
                                } else {
                                    ((SeriesView) view).showError(context.getString(R.string.toast_network_error));
                                }

                            }
                        },
                        e -> {
                            if (TextUtils.equals(page, "1")) {
                                ((SeriesView) view).showEmpty();
                            } else {
                                ((SeriesView) view).showError(context.getString(R.string.toast_network_error));
                            }
                        }
                );
        addDisposable(disposable);
    }

    @Override
    public void showEmpty() {

    }
}

/*
 * Holds the wiki feed's state and runs its requests through WikiRepository, publishing results on
 * LiveData fields that the fragment observes. loadFeed fetches the index list, the filters and the
 * first page, then starts a brand list request whose result goes out on EventBus. loadPage fetches
 * the filtered list for the current page counter and FilterParams, replacing the feed on refresh
 * or appending on load more. Both feed calls share feedDisposable, so starting one cancels the
 * other's pending request, and failures are published as a FeedState on state.
 */
package wiki.tab;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privinia.core.module_wiki.tab.bean.WikiFeedListBean;
import com.privinia.core.module_wiki.tab.bean.WikiResponse;
import com.privinia.zzkit.bean.FilterBean;
import com.privinia.zzkit.holders.Holder27001;
import com.privinia.zzkit.holders.ViewHolderBean;
import com.privinia.zzkit.holders.beans.Feed27001Bean;

import e.app.json.JsonUtils;
import e.app.kit.base.BaseViewModel;
import e.app.kit.event.DrawerFilterEvent;
import e.app.kit.event.FeedListEvent;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;
import java.util.List;

public class WikiViewModel extends BaseViewModel {

    public final WikiRepository repository = new WikiRepository();
    public final MutableLiveData<List<FilterBean>> filters =
            new MutableLiveData<>();
    public final MutableLiveData<List<ViewHolderBean>> feedItems =
            new MutableLiveData<>();
    public final MutableLiveData<List<ViewHolderBean>> moreItems =
            new MutableLiveData<>();
    public final MutableLiveData<FeedState> state =
            new MutableLiveData<>();

    /**
     * Next page for fetchFilteredLists. loadFeed sets it to 2 because the index list stands for
     * page 1, a refresh resets it to 1, and each loadPage success adds one.
     */
    public int page = 1;

    /**
     * Shared by loadFeed and loadPage, so only one feed request is live at a time.
     */
    public Disposable feedDisposable;
    public Disposable brandDisposable;

    public final FilterParams filterParams = new FilterParams();

    public void loadFeed() {
        if (feedDisposable != null && !feedDisposable.isDisposed()) {
            feedDisposable.dispose();
        }

        feedDisposable = repository.service.fetchIndexLists()
                .compose((ObservableTransformer<Object, WikiResponse>) upstream -> repository.toWikiResponse(upstream))
                .compose(applySchedulers())
                .subscribe(it -> {
                    // The feed is set before the filters, and the filter panel is added when the
                    // filters arrive; the brand request gets the same filters serialized to JSON.
                    feedItems.setValue(toViewHolders(it.list));
                    filters.setValue(it.filter);

                    loadBrandList(JsonUtils.toJson(it.filter));

                    // Set only on success, so after a failed initial load the counter keeps its
                    // previous value.
                    page = 2;
                }, e -> {
                    // Every error here, including a non-zero error_code, is reported as INIT, so
                    // the fragment shows the error page.
                    state.setValue(new FeedState(LoadType.INIT, e.getMessage()));
                });
    }

    public void loadBrandList(String filterJson) {
        if (brandDisposable != null && !brandDisposable.isDisposed()) {
            brandDisposable.dispose();
        }
        // Page id "7" matches the page_id fixed in the index list endpoint.
        brandDisposable = repository.service.fetchSortBrands("7")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // error_code must be present and readable as the int 0; a null response, a
                    // missing field or an unreadable value becomes -1, and the result is dropped.
                    int error;
                    try {
                        if (response != null && response.has("error_code")) {
                            error = response.get("error_code").getAsInt();
                        } else {
                            error = -1;
                        }
                    } catch (Exception e) {
                        error = -1;
                    }
                    if (error != 0) {
                        return;
                    }

                    JsonObject data;
                    try {
                        // data must be a JSON object; any other type is caught and treated as
                        // absent.
                        if (response != null && response.has("data")) {
                            data = response.get("data").getAsJsonObject();
                        } else {
                            data = null;
                        }
                    } catch (Exception e) {
                        data = null;
                    }

                    if (data == null) {
                        return;
                    }

                    // Only a non-empty list is posted, paired with the filter JSON from loadFeed;
                    // errors from this request reach an empty handler and are ignored.
                    JsonArray array = data.getAsJsonArray("list");
                    if (array != null && array.size() > 0) {
                        EventBus.getDefault().post(new FeedListEvent(filterJson, array.toString()));
                    }
                }, e -> {
                });
    }

    /**
     * A refresh restarts at page 1 and replaces the feed, while load more requests the current
     * page and appends it. Example: after loadFeed the page is 2, so a pull-up sends offset "2"
     * and moves the page to 3 on success.
     */
    public void loadPage(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        if (feedDisposable != null && !feedDisposable.isDisposed()) {
            feedDisposable.dispose();
        }

        LoadType loadType = isRefresh ? LoadType.REFRESH : LoadType.MORE;

        feedDisposable = repository.service.fetchFilteredLists(filterParams.brandIds, filterParams.order, filterParams.minPrice, filterParams.maxPrice, String.valueOf(page))
                .map(rsp -> repository.parseFeedList(rsp))
                .compose(applySchedulers())
                .subscribe(it -> {
                    // Refresh results go to feedItems, which the fragment treats as a full
                    // replacement with a scroll to the top.
                    MutableLiveData<List<ViewHolderBean>> current = isRefresh ? feedItems : moreItems;
                    current.setValue(toViewHolders(it));

                    // Incremented only after a success, so a failed load more retries the same
                    // offset next time.
                    page++;
                }, e -> {
                    // REFRESH and MORE failures only stop the spinners in the fragment, and the
                    // current list stays.
                    state.setValue(new FeedState(loadType, e.getMessage()));
                });
    }

    /**
     * Every row is wrapped as Holder27001.Wrapper27001, so all items built here share that holder
     * type.
     */
    public final List<ViewHolderBean> toViewHolders(WikiFeedListBean list) {
        List<ViewHolderBean> holders = new LinkedList<>();
        for (Feed27001Bean bean : list.rows) {
            holders.add(new Holder27001.Wrapper27001(bean));
        }
        return holders;
    }

    /**
     * Drawer filters replace the brand ids and price range but keep the sort order, then reload
     * from page 1.
     */
    public void applyDrawerFilter(DrawerFilterEvent event) {
        filterParams.brandIds = event.brandIds;
        filterParams.minPrice = event.minPrice;
        filterParams.maxPrice = event.maxPrice;
        loadPage(true);
    }

    public void applySortFilter(String brandIds, String order) {
        filterParams.brandIds = brandIds;
        filterParams.order = order;
        loadPage(true);
    }

    /**
     * Carries only the load type, which the fragment uses to decide whether to show the error
     * page.
     */
    static final class FeedState {
        public final LoadType type;

        public FeedState(LoadType type, String msg) {
            this.type = type;
        }
    }

    /**
     * INIT comes from loadFeed, and REFRESH and MORE come from loadPage.
     */
    enum LoadType {
        INIT,
        REFRESH,
        MORE
    }

    /**
     * Builds a new WikiViewModel for whatever class is requested; WikiFragment requests
     * WikiViewModel.class.
     */
    static class WikiViewModelFactory implements ViewModelProvider.Factory {
        public WikiViewModelFactory() {
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new WikiViewModel();
        }
    }

    /**
     * Fields start empty and are sent unchanged as query parameters, so an unset filter goes out
     * as an empty string.
     */
    private static class FilterParams {
        public String brandIds = "";
        public String order = "";
        public String minPrice = "";
        public String maxPrice = "";
    }
}

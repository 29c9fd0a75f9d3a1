/*
 * Hosts the wiki feed: a two-column staggered grid inside a status layout, a pull-to-refresh
 * layout, a search button and a child filter fragment. User actions are forwarded to
 * WikiViewModel, and its LiveData fields are rendered here. feedItems replaces the list, moreItems
 * appends to it, filters installs the filter panel, and state ends the spinners and shows the
 * error page after a failed initial load. Filter events arrive over EventBus, which is registered
 * in onCreate and released in onDestroy, and an event is acted on only when it names this
 * fragment's activity class.
 */
package wiki.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.privinia.client.android.library.ZZRefreshLayout;
import com.privinia.core.module_wiki.R;
import com.privinia.core.zzpage.PageStatusLayout;

import e.app.core.router.Router;
import e.app.core.router.service.impl.RouteRequest;
import e.app.core.router.service.impl.RouterServiceImpl;
import e.app.json.JsonUtils;
import e.app.kit.base.BaseFragment;
import e.app.kit.event.DrawerFilterEvent;
import e.app.kit.event.SortFilterEvent;
import e.app.kit.filter.ui.FilterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WikiFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public WikiFeedAdapter adapter;
    public ZZRefreshLayout refreshLayout;
    public WikiViewModel viewModel;
    /**
     * Status layout built around the RecyclerView; it switches between content, empty and error
     * views and calls reloadFeed on retry.
     */
    public PageStatusLayout statusLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Created through WikiViewModelFactory; the page counter and filter values live in the
        // view model, not in the fragment.
        viewModel = viewModelProvider(new WikiViewModel.WikiViewModelFactory()).get(WikiViewModel.class);
        return inflater.inflate(R.layout.fragment_wiki_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rlv);
        refreshLayout = view.findViewById(R.id.sr_layout);
        // The builder wraps the RecyclerView as content; the layout it creates gets the reload
        // listener and is then kept in statusLayout.
        PageStatusLayout.Builder builder = new PageStatusLayout.Builder(view.getContext());
        builder.setContentView(recyclerView);
        PageStatusLayout.setOnReloadListener(builder.layout, this::reloadFeed);
        statusLayout = builder.layout;

        FrameLayout filterContainer = view.findViewById(R.id.layout_filter);

        view.findViewById(R.id.search).setOnClickListener(v -> {
            // Opens the common search route with index 1 on the host activity, then reports the
            // click to the tracking helper.
            RouteRequest request = ((RouterServiceImpl) Router.getService()).build("/search/common_search");
            request.postcard.withInt("index", 1);
            request.postcard.navigation(getActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        adapter = new WikiFeedAdapter();
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items on its own to close gaps;
        // WikiScrollListener instead clears span assignments whenever the scroll state changes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The decoration receives the adapter set just above, so setAdapter must run first, or
        // getAdapter returns null and the last item never gets its bottom margin.
        recyclerView.addItemDecoration(new WikiSpacingDecoration(recyclerView.getAdapter()));
        recyclerView.addOnScrollListener(new WikiScrollListener(this, layoutManager));

        // Pull-down reloads from page 1 with the current filters; pull-up requests the next page
        // with the same filters.
        refreshLayout.setOnRefreshListener(layout -> viewModel.loadPage(true));
        refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadPage(false));

        viewModel.feedItems.observe(getViewLifecycleOwner(),
                list -> {
                    // Initial loads and refreshes both land here as full replacements, so the list
                    // is also scrolled back to the top.
                    adapter.setItems(list);
                    updateRefreshState(false);
                    // A null or empty result shows the empty page instead of the grid.
                    if (list == null || list.isEmpty()) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }

                    recyclerView.scrollToPosition(0);
                });
        viewModel.moreItems.observe(getViewLifecycleOwner(),
                list -> {
                    // Appends a later page; a null or empty page finishes the footer with the
                    // no-more-data variant.
                    adapter.addItems(list);
                    updateRefreshState(list == null || list.isEmpty());
                });
        viewModel.filters.observe(getViewLifecycleOwner(),
                filterBeans -> {
                    // Filters reach the child fragment as JSON inside its arguments.
                    String filterJson = JsonUtils.toJson(filterBeans);

                    FilterFragment filterFragment = (FilterFragment) getChildFragmentManager()
                            .findFragmentByTag("filter");
                    // An existing tagged fragment is reused, and arguments are set only when a new
                    // one is created, so later emissions do not change the filter data of a panel
                    // already present.
                    if (filterFragment == null) {
                        filterFragment = new FilterFragment();
                        Bundle args = new Bundle();
                        args.putString("filter_data", filterJson);
                        args.putBoolean("brand_show", true);
                        filterFragment.setArguments(args);
                    }

                    // Adding only when the fragment is not yet added keeps repeated emissions from
                    // stacking another panel in layout_filter.
                    if (!filterFragment.isAdded()) {
                        FragmentTransaction transaction =
                                getChildFragmentManager().beginTransaction();
                        transaction.add(R.id.layout_filter, filterFragment, "filter");
                        transaction.commit();
                    }
                });
        viewModel.state.observe(getViewLifecycleOwner(),
                feedState -> {
                    // Any failure stops the spinners, but only a failed INIT load from loadFeed
                    // swaps in the error page; refresh and load-more failures keep the current
                    // list.
                    updateRefreshState(false);
                    if (feedState.type == WikiViewModel.LoadType.INIT) {
                        statusLayout.showError();
                    }
                });

        // Once attached, so the refresh header starts at once (see HomeTabFragment).
        view.post(this::reloadFeed);
    }

    /**
     * Closes whichever indicator the refresh layout reports as active. The header is always
     * finished plainly, and the footer either normally or with no-more-data when noMore is true.
     */
    public final void updateRefreshState(boolean noMore) {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            if (noMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void receiverDrawerFilter(DrawerFilterEvent event) {
        // Events carry an activity class name, and events naming any other activity are ignored.
        if (!TextUtils.equals(event.activityName, getActivity().getClass().getName())) {
            return;
        }

        // Starts the header animation, then the view model stores the new brand and price values
        // and reloads from page 1.
        refreshLayout.autoRefreshAnimationOnly();
        viewModel.applyDrawerFilter(event);
    }

    @Subscribe
    public void receiverSortFilter(SortFilterEvent event) {
        if (!TextUtils.equals(event.activityName, getActivity().getClass().getName())) {
            return;
        }

        // Sort events set the brand ids and the order but leave the price range as it was.
        refreshLayout.autoRefreshAnimationOnly();
        viewModel.applySortFilter(event.brandIds, event.order);
    }

    /**
     * Full reload, used at start and by the status layout's retry: it shows the grid again, starts
     * the header animation and calls loadFeed, which also refetches the filters and brands.
     */
    public final void reloadFeed() {
        statusLayout.showContent();
        refreshLayout.autoRefreshAnimationOnly();
        viewModel.loadFeed();
    }
}

/*
 * Shows one home feed tab: a two-column staggered list with pull-to-refresh, load-more, a sticky
 * filter bar and a login prompt. onViewCreated reads the page id, wires the views and observes
 * three ViewModel streams: a full result that replaces the list, appended pages, and refresh
 * failures. refreshData, onFilterChange and the status layout's button start loads through
 * HomeTabViewModel. Each stream's observer then calls updateRefreshState to close the header or
 * footer and hide loading. The filter bar is created at most once, inside filterContainer.
 */
package app.home.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.privinia.client.android.library.ZZRefreshLayout;
import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.client.nas.R;
import com.privinia.core.zzcache.MCacheImpl;
import com.privinia.core.zzpage.PageStatusLayout;
import com.privinia.zzkit.holders.FilterViewHolder;

import app.client.user.login.util.LoginUtils;
import app.client.kit.base.BaseFragment;
import app.client.kit.account.AccountComponent;

public class HomeTabFragment extends BaseFragment implements PageStatusLayout.OnButtonClickListener, FilterViewHolder.OnFilterChangeListener {

    public HomeTabViewModel viewModel;
    public final HomeTabAdapter adapter;
    /**
     * Read from the "pageId" argument in onViewCreated; only "1" can show the login guide.
     */
    public String pageId;
    public StaggeredGridLayoutManager layoutManager;
    public FilterViewHolder filterHolder;
    public PageStatusLayout statusLayout;
    public ZZRefreshLayout refreshLayout;
    public View loginGuide;
    public TextView guideTitle;
    public RecyclerView recyclerView;
    public ViewGroup filterContainer;


    public HomeTabFragment() {
        adapter = new HomeTabAdapter(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tab_saas_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        TextView tvSearch = getView().findViewById(R.id.tvSearch);
        tvSearch.setText("请输入关键词");

        MCacheImpl kvCache = new MCacheImpl( "cache_compat");
        new AccountComponent.AccountUser(kvCache);

        // The guide shows only when logged out, the view exists and this is page "1". Any other
        // case hides it, so after a login the next onStart hides it.
        if (!LoginUtils.isLoggedIn() && loginGuide != null && "1".equals(pageId)) {//未登录
            loginGuide.setVisibility(View.VISIBLE);
        } else if (loginGuide != null) {
            loginGuide.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the arguments that newInstance sets.
        pageId = getArguments().getString("pageId");

        view.findViewById(R.id.search).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchInputActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The page id is set before any load starts, so every later request uses it.
        viewModel = getViewModelProvider(new HomeTabViewModel.Factory()).get(HomeTabViewModel.class);
        viewModel.setPageId(pageId);


        filterContainer = view.findViewById(R.id.fContainer);
        refreshLayout = view.findViewById(R.id.sr_layout);
        loginGuide = view.findViewById(R.id.loginGuide);
        guideTitle = view.findViewById(R.id.guiTitle);
        // Pull-to-refresh reruns refreshData; reaching the bottom calls loadPage(false), and auto
        // load-more fires it without a pull.
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadPage(false));
        refreshLayout.setEnableAutoLoadMore(true);

        // The status layout is bound to the refresh layout; its button click returns to
        // onButtonClick, which reloads.
        PageStatusLayout.Builder statusLayoutBuilder = new PageStatusLayout.Builder(view.getContext());
        statusLayoutBuilder.bindView(refreshLayout);
        PageStatusLayout.setOnButtonClickListener(statusLayoutBuilder.layout, this);
        statusLayout = statusLayoutBuilder.layout;


        recyclerView = view.findViewById(R.id.rlv);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Moving items between spans lets the staggered grid close gaps when item heights change.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HomeItemDecoration(recyclerView.getAdapter()));
        recyclerView.addOnScrollListener(new HomeScrollListener(this));

        // A full result: an empty adapter shows the empty state. Otherwise, an empty second list
        // turns load-more off and closes the header or footer, since nothing follows.
        viewModel.dataLiveData.observe(getViewLifecycleOwner(), keyAndRows -> {
            adapter.update(keyAndRows.first, keyAndRows.second);
            try {
                // Built after update so bindData sees the new items; a failure is printed and does
                // not stop the state changes below.
                addFilterHolder();
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateRefreshState();
            if (adapter.getSize() == 0) {
                statusLayout.showEmpty();
            } else {
                statusLayout.showContent();
                if (keyAndRows.second.isEmpty()) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.closeHeaderOrFooter();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
        // A null or empty page ends paging with the no-more-data footer; otherwise its rows are
        // appended. Either way the footer is then finished.
        viewModel.listLiveData.observe(getViewLifecycleOwner(), resultList -> {
            if (resultList == null || resultList.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.append(resultList);
            }
            updateRefreshState();
        });
        // When failed is true the list is cleared and the error state is shown; its button retries
        // through onButtonClick.
        viewModel.refreshLiveData.observe(getViewLifecycleOwner(), failed -> {
            updateRefreshState();
            if (failed) {
                adapter.replaceAll(null);
                statusLayout.showError();
            }
        });

        // Once attached: an unattached refresh layout starts its header 400 ms later, after a fast
        // answer has already tried to finish it.
        view.post(this::refreshData);

        // The welcome title is the fixed prefix followed by the app_name string resource.
        guideTitle.setText(new StringBuilder("欢迎来到").append(getString(com.geetest.sdk.R.string.app_name)).toString());
        loginGuide.setOnClickListener(v -> {
            // The login result callback is empty; the guide is checked again in onStart.
            LoginUtils.toLogin(getActivity(), () -> {});
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onButtonClick() {
        refreshData();
    }

    public static HomeTabFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString("pageId", pageId);
        HomeTabFragment homeTabFragment = new HomeTabFragment();
        homeTabFragment.setArguments(args);
        return homeTabFragment;
    }

    /**
     * 结束当前的刷新或加载状态
     */
    public final void updateRefreshState() {
        // Header and footer are checked separately and only the active one is finished;
        // hideLoading always runs, clearing the loading onFilterChange shows.
        if (refreshLayout.getState().isHeader) {
            //如果有刷新状态，回弹header
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            //如果有加载状态，回弹footer
            refreshLayout.finishLoadMore();
        }
        hideLoading();
    }

    @Override
    public void onFilterChange(FilterViewHolder.FilterBean filterBean, boolean isOnePage) {
        // For a full filter change (isOnePage false), any running refresh or load is closed first,
        // and loading is shown once the filter is applied.
        if (!isOnePage) updateRefreshState();
        // After 100 ms, the list jumps to the adapter's anchor, its top 10 dp above the list edge.
        // This happens only if the sticky bar is VISIBLE and the list is idle, so it never
        // interrupts a scroll.
        refreshLayout.postDelayed(() -> {
            if (filterContainer.getVisibility() == View.VISIBLE && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManager.scrollToPositionWithOffset(adapter.getAnchorPosition(), -LoginUtils.dp2px(recyclerView, 10));
            }
            // No-more-data is reset before the filter applies, so the filtered result can page
            // again.
            refreshLayout.resetNoMoreData();
            refreshLayout.closeHeaderOrFooter();
            viewModel.applyFilter(filterBean, !isOnePage);
            if (!isOnePage) showLoading();
        }, 100);
    }

    /**
     * Scans only attached children for a FilterViewHolder tagged under R.id.home_filter; returns
     * null when that row is off screen or the list is empty.
     */
    public static FilterViewHolder findFilterViewHolder(HomeTabFragment fragment) {
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            Object tag = fragment.recyclerView.getChildAt(i).getTag(R.id.home_filter);
            if (tag instanceof FilterViewHolder) {
                return (FilterViewHolder) tag;
            }
        }
        return null;
    }

    /**
     * 创建吸顶的筛选栏，容器内只保留一个
     */
    public final void addFilterHolder() {
        try {
            // Any existing child means the bar is already there, so later results neither add nor
            // rebind it.
            if (filterContainer.getChildCount() > 0) {
                return;
            }
            filterHolder = new HomeFilterViewHolder(this, filterContainer);
            filterHolder.setOnFilterChangeListener(this);
            filterContainer.addView(filterHolder.itemView);
            // Added INVISIBLE rather than GONE, so it keeps its laid-out size; onFilterChange
            // scrolls only once it is VISIBLE.
            filterContainer.setVisibility(View.INVISIBLE);
            filterHolder.bindData(adapter.getItems());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新加载当前tab的数据
     */
    public final void refreshData() {
        // Clears no-more-data and any empty or error state before the header animation and the
        // request, so a retry after an error or end of list can page again.
        refreshLayout.resetNoMoreData();
        statusLayout.showContent();
        refreshLayout.autoRefreshAnimationOnly();
        viewModel.refresh();
    }

}

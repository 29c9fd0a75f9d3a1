/*
 * Shows a product's series as plain text rows and loads further pages when the user reaches the
 * end of the list. onCreate reads the two intent extras and sets up the refresh layout with
 * pull-to-refresh off and load-more on. It also sets up a one-line-per-item adapter over the items
 * list and a status layout, then asks the presenter for page 1. The presenter answers through
 * showSeries, appendSeries, showEmpty or showError, which change items, page and the load-more
 * state. show then switches the status layout between content and empty.
 */
package wiki.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.widget.ToastUtil;
import com.privinia.client.android.library.ZZRefreshLayout;
import com.privinia.client.nas.R;
import com.privinia.core.module_wiki.series.WikiSeriesResponse;
import com.privinia.core.zzpage.PageStatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of a product (extras "id" and "brand_id"): a list that loads its next page at the
 * end.
 */
@Route(path = "/wiki/series")
public class SeriesActivity extends AppCompatActivity implements SeriesView {

    /**
     * Backing list of the adapter; each callback changes it before notifying the adapter, so the
     * row count and the bound data stay in step.
     */
    public final List<WikiSeriesResponse.WikiSeriesBean> items = new ArrayList<>();
    public SeriesPresenterImpl presenter;
    public ZZRefreshLayout refreshLayout;
    public PageStatusLayout statusLayout;
    public RecyclerView recyclerView;
    public String id;
    public String brandId;
    /**
     * Number of the last page that brought rows; load-more asks for page + 1, so once page 3 has
     * arrived the next request is "4".
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        id = getIntent().getStringExtra("id");
        brandId = getIntent().getStringExtra("brand_id");
        refreshLayout = findViewById(R.id.sr_layout);
        refreshLayout.setEnableRefresh(false);
        // The lambda reads presenter and page when it fires, not now, so it uses the presenter
        // created further down and the latest page number.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadSeries(id, brandId, String.valueOf(page + 1)));
        recyclerView = findViewById(R.id.rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row inflates the platform's single-TextView item layout, which is why
                // onBindViewHolder can cast itemView to TextView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).name);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        statusLayout = new PageStatusLayout.Builder(this).bindView(refreshLayout).layout;
        presenter = new SeriesPresenterImpl(this, this);
        presenter.loadSeries(id, brandId, "1");
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The whole list: there is no next page. */
    @Override
    public void showSeries(List<WikiSeriesResponse.WikiSeriesBean> list) {
        items.clear();
        // The list is replaced as a whole here rather than appended, so the counter goes back to
        // the first page.
        page = 1;
        show(list);
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /** A page of the list; page "1" starts it again, an empty page ends it. */
    @Override
    public void appendSeries(String page, List<WikiSeriesResponse.WikiSeriesBean> list) {
        // Page "1" replaces the list, so a first page that arrives after earlier pages doesn't
        // duplicate rows.
        if ("1".equals(page)) {
            items.clear();
        }
        if (list == null || list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The counter moves only for a non-empty page: after an empty page "3" it stays at 2.
            // Integer.parseInt throws on a page string that isn't a number.
            this.page = Integer.parseInt(page);
            refreshLayout.finishLoadMore();
        }
        show(list);
    }

    private void show(List<WikiSeriesResponse.WikiSeriesBean> list) {
        // A null list adds nothing but still notifies the adapter and updates the empty or content
        // state.
        if (list != null) {
            items.addAll(list);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // The state follows the whole list, not this page: an empty page 3 after two full pages
        // keeps the content shown.
        if (items.isEmpty()) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
        }
    }

    @Override
    public void showEmpty() {
        // Clears the rows but leaves page as it was, so a later load-more asks for the page after
        // the last non-empty one.
        items.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        statusLayout.showEmpty();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.show(this, errorMessage);
        // Load-more is finished without ending paging and page is unchanged, so reaching the end
        // again asks for the same page.
        refreshLayout.finishLoadMore();
    }
}

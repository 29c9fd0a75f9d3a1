/*
 * Search entry screen: the user types a keyword or taps a history entry, picks the content or the
 * goods tab, and is sent on to the results. Up to 20 recent history entries are read from the
 * database on an IO thread and shown in a wrapping flexbox list, which is hidden when it is empty
 * or on error. Saving and clearing history also run on IO threads. openResult either hands the
 * keyword and tab index back to a results screen that launched this one with "isFromResult", or
 * starts SearchResultActivity, and it finishes in both cases.
 */
package com.privinia.client.bjxq.search.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.client.bjxq.search.result.SearchResultActivity;
import com.privinia.client.nas.R;
import com.privinia.core.zzalert.dialog.impl.ConfirmDialogView;
import com.privinia.saas.login.views.EditTextWithDelete;
import com.privinia.zzkit.db.AppDatabase;
import com.privinia.zzkit.db.tables.SearchHistoryEntity;

import app.kit.client.ui.search.history.ClearSearchHistoryTask;
import app.search.history.SaveSearchHistoryTask;
import app.search.history.SearchHistoryAdapter;

import app.kit.core.alert.dialog.popup.PopupInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

@Route(path = "/search/common_search", extras = 4)
public class SearchInputActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, SearchHistoryAdapter.OnHistoryClickListener {
    /**
     * Tab 0 is content and tab 1 is goods; the selected position is passed on as "index".
     */
    public TabLayout tabLayout;
    public EditTextWithDelete inputEdit;
    public ImageView backButton;
    public ImageView searchButton;
    public View historyContainer;
    public View clearHistoryButton;
    public RecyclerView historyRecyclerView;
    /**
     * Its items list is replaced as a whole when history loads.
     */
    public SearchHistoryAdapter historyAdapter;
    /**
     * Read from the "isFromResult" extra; decides in openResult whether to return a result or
     * start a new results screen.
     */
    public boolean fromResult;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        backButton = findViewById(R.id.iv_search_up);
        searchButton = findViewById(R.id.iv_search);
        inputEdit = findViewById(R.id.et_search);
        tabLayout = findViewById(R.id.tab);
        historyContainer = findViewById(R.id.rl_search_history);
        clearHistoryButton = findViewById(R.id.iv_clear_history);
        historyRecyclerView = findViewById(R.id.rv_search_history);
        fromResult = getIntent().getBooleanExtra("isFromResult", false);

        inputEdit.setHint(getResources().getString(R.string.search_hint));
        // The keyboard is forced visible only if the field actually took focus.
        if (inputEdit.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        inputEdit.setOnEditorActionListener(this);

        String keyword = getIntent().getStringExtra("keyword");
        // A prefilled keyword gets the cursor placed at its end.
        if (!TextUtils.isEmpty(keyword)) {
            inputEdit.setText(keyword);
            inputEdit.setSelection(keyword.length());
        }
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);

        TabLayout.Tab searchTab = tabLayout.newTab();
        searchTab.setText("内容");
        TabLayout.Tab searchMallTab = tabLayout.newTab();
        searchMallTab.setText("商品");
        tabLayout.addTab(searchTab);
        tabLayout.addTab(searchMallTab);
        // Only an index of 1 selects the goods tab; any other value keeps the first tab, which
        // addTab selects by default.
        if (getIntent().getIntExtra("index", 0) == 1) {
            tabLayout.selectTab(searchMallTab);
        }

        // Rows wrap left to right and are centred vertically, so history entries flow like tags.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        historyAdapter = new SearchHistoryAdapter(this);
        historyRecyclerView.setAdapter(historyAdapter);
        historyRecyclerView.setLayoutManager(layoutManager);

        // The query runs once on an IO thread, and its result is applied on the main thread.
        Observable.<List<SearchHistoryEntity>>create(emitter -> {
            emitter.onNext(AppDatabase.Holder.INSTANCE.searchHistoryDao().getLatest(20));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(historyList -> {
                    // A null or empty list hides the whole history block, as does any error in the
                    // query.
                    if ((historyList == null) || (historyList.size() == 0)) {
                        historyContainer.setVisibility(View.GONE);
                    } else {
                        historyContainer.setVisibility(View.VISIBLE);
                        historyAdapter.items = historyList;
                        historyAdapter.notifyDataSetChanged();
                    }
                }, error -> historyContainer.setVisibility(View.GONE));
    }

    @Override
    public void onHistoryClick(String history) {
        // Saving on an IO thread keeps the database write from delaying the switch to results.
        Observable.just(this).subscribeOn(Schedulers.io())
                .subscribe(new SaveSearchHistoryTask(this, history));
        openResult(history);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_up) {
            finish();
        } else if (v.getId() == R.id.iv_search) {
            search();
        } else if (v.getId() == R.id.iv_clear_history) {
            final PopupInfo popupInfo = new PopupInfo(this);
            final ConfirmDialogView.Listener listener = (dialogView, text, which) -> {
                // Only the "确定" button clears history; the block is hidden at once, before the
                // database clear finishes.
                if ("确定".equals(text)) {
                    historyContainer.setVisibility(View.GONE);
                    Observable.just(SearchInputActivity.this).subscribeOn(Schedulers.io())
                            .subscribe(new ClearSearchHistoryTask(SearchInputActivity.this));
                }
            };
            String title = getResources().getString(R.string.dialog_title_search_history_clear);
            // Buttons are listed cancel first and confirm second; the listener matches on button
            // text, not position.
            ConfirmDialogView dialogView = new ConfirmDialogView(this, 0);
            dialogView.setContent("", title, null);
            dialogView.setButtons(Arrays.asList("取消", "确定"));
            dialogView.setPopupInfo(popupInfo);
            dialogView.setListener(listener);
            dialogView.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void search() {
        // Blank or whitespace-only input is ignored; for example "  shoes " is trimmed to "shoes"
        // before it is saved and searched.
        if (inputEdit.getText() == null) return;
        String keyword = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) return;
        Observable.just(this).subscribeOn(Schedulers.io())
                .subscribe(new SaveSearchHistoryTask(this, keyword));
        openResult(keyword);
    }

    public final void openResult(String keyword) {
        if (fromResult) {
            // The caller's own intent is reused as the result, carrying the keyword and the
            // selected tab.
            Intent intent = getIntent();
            intent.putExtra("keyword", keyword);
            intent.putExtra("index", tabLayout.getSelectedTabPosition());
            setResult(Activity.RESULT_OK, intent);
        } else {
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("keyword", keyword);
            intent.putExtra("index", tabLayout.getSelectedTabPosition());
            startActivity(intent);
        }
        // Finishing in both branches keeps the input screen off the back stack.
        finish();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed; other actions return false so the default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        } else {
            return false;
        }
    }
}

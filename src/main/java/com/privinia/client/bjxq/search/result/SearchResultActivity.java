/*
 * Shows a search's keyword and one of two tabs, taking both from the "keyword" and "index" extras.
 * Tapping the keyword opens SearchInputActivity for a result, carrying the current keyword and
 * tab. An OK result with data goes through the same show method, so a new search reuses this
 * screen.
 */
package com.privinia.client.bjxq.search.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.client.nas.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Search results: shows the keyword and the chosen tab (内容/商品). Tapping the keyword reopens
 * the input screen to change it, and takes the new keyword and tab back.
 */
public class SearchResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the input screen's answer.
     */
    public static final int REQUEST_KEYWORD = 1;

    public TextView keywordView;
    public TabLayout tabLayout;
    /**
     * Last keyword shown, sent back to the input screen when the keyword is tapped.
     */
    public String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        keywordView = findViewById(R.id.tv_keyword);
        tabLayout = findViewById(R.id.tab);
        // Tabs are added in this order, so position 0 is 内容 and 1 is 商品; the "index" extra relies
        // on that.
        tabLayout.addTab(tabLayout.newTab().setText("内容"));
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        keywordView.setOnClickListener(this);
        show(getIntent());
    }

    private void show(Intent intent) {
        keyword = intent.getStringExtra("keyword");
        keywordView.setText(keyword);
        // Any index other than 1 selects the first tab. That includes a missing extra, which reads
        // as 0, and out-of-range values such as 5.
        TabLayout.Tab tab = tabLayout.getTabAt(intent.getIntExtra("index", 0) == 1 ? 1 : 0);
        tabLayout.selectTab(tab);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, SearchInputActivity.class);
        intent.putExtra("isFromResult", true);
        intent.putExtra("keyword", keyword);
        intent.putExtra("index", tabLayout.getSelectedTabPosition());
        startActivityForResult(intent, REQUEST_KEYWORD);
        // Reports the click to the Sensors analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled input screen, or a result without data, leaves the keyword and tab
        // unchanged.
        if (requestCode == REQUEST_KEYWORD && resultCode == Activity.RESULT_OK && data != null) {
            show(data);
        }
    }
}

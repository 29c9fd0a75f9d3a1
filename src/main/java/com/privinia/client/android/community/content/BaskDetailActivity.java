package com.privinia.client.android.community.content;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privinia.client.android.community.R;
import com.privinia.zzkit.base.BaseActivity;

import app.detail.dianping.DianPingFragment;
import lib.shared.feature.main.social.widget.ToastHelper;

/**
 * desc:帖子详情
 */
@Route(path = "/shequ/detail_shaiwu")
public class BaskDetailActivity extends BaseActivity {
    public DianPingFragment detailFragment;
    /**
     * Starts as "" so the check below sees an empty string, not null, when the "id" extra is
     * missing.
     */
    public String articleId = "";
    public boolean fromPush = false;
    public int uhomeId;
    public int articleChannelId;
    public int intentType;
    public int favFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_article_layout);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        fromPush = intent.getBooleanExtra("from_push", false);
        uhomeId = intent.getIntExtra("uhome", 0);
        articleChannelId = intent.getIntExtra("article_channel_id", 0);
        intentType = intent.getIntExtra("intent_type", 0);
        favFlag = intent.getIntExtra("fav", 0);
        // Only a non-empty "id" extra replaces the default, so both a missing and an empty extra
        // leave articleId as "".
        if (!TextUtils.isEmpty(id)) {
            articleId = id;
        }
        if (TextUtils.isEmpty(articleId)) {
            ToastHelper.show(this, getString(R.string.article_id_error), 14.0F);
            finish();
        }

        detailFragment = new DianPingFragment();
        // The fragment gets the intent values under the same keys, except "id", which is passed as
        // "article_id".
        Bundle args = new Bundle();
        args.putString("article_id", articleId);
        args.putBoolean("from_push", fromPush);
        args.putInt("uhome", uhomeId);
        args.putInt("article_channel_id", articleChannelId);
        args.putInt("intent_type", intentType);
        args.putInt("fav", favFlag);
        detailFragment.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.detail_article, detailFragment, null);
        ft.commitAllowingStateLoss();
        if (detailFragment != null) {
        }

    }

    @Override
    public void finish() {
        // Every exit reports result code 100, including the early finish for a missing id.
        setResult(100);
        super.finish();
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from whatever getResources() returns, so a resources override also governs
        // asset lookups.
        return getResources().getAssets();
    }
}

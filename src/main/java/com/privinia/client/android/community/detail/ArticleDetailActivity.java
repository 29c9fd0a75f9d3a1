/*
 * Opens a community post detail screen from the "id" Intent extra. With an id, it puts the
 * fragment from ArticleDetailFragment.newInstance into the detail_article container. With a null
 * or empty id, it shows a toast and finishes without adding any fragment.
 */
package com.privinia.client.android.community.detail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privinia.client.android.community.R;

import lib.shared.feature.main.community.detail.ArticleDetailFragment;
import lib.shared.util.ToastUtil;

/**
 * 社区帖子详情
 */
@Route(
        path = "/shequ/detail_shequ",
        extras = 4
)
public final class ArticleDetailActivity extends AppCompatActivity {
    public String articleId = "";
    public ArticleDetailFragment detailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_detail_article);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike.
        articleId = this.getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(articleId)) {
            ToastUtil.show(this, this.getString(R.string.article_id_error));
            this.finish();
        } else {
            // The id is handed only to newInstance, so the fragment gets no other launch values.
            detailFragment = ArticleDetailFragment.newInstance(articleId);
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            int containerViewId = R.id.detail_article;
            if (containerViewId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }

            // 以替换(replace)方式添加
            ft.replace(containerViewId, detailFragment, null);
            // Allowing state loss lets the transaction run even after state is saved, but the
            // fragment is then missing from that saved state.
            ft.commitAllowingStateLoss();
        }
    }
}

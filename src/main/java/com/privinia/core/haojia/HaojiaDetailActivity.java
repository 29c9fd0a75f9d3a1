/*
 * Shows an article detail page by hosting a HaojiaDetailFragment in frame_layout. The window is
 * made to draw edge to edge under a transparent status bar, and the "id" extra is read from the
 * launching intent. The id must be non-empty and must parse as an int. Otherwise a toast shows the
 * id error string and the activity finishes without adding a fragment. The fragment gets the id
 * twice: as its articleId field and as an int "goodid" argument.
 */
package com.privinia.core.haojia;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import e.j.d.h.HaojiaDetailFragment;
import e.j.i.ToastUtil;
import e.j.j.m.Logger;

@Route(path = "/haojia/detail_haojia", extras = 4)
public final class HaojiaDetailActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by the intent's id extra, which is null when the extra is absent; the
     * empty check covers both null and "".
     */
    public String articleId = "";
    public HaojiaDetailFragment detailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDimAmount(0.0f);
        if (getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Dark status bar icons are only requested from API 23 on; older releases get the
                // same full-screen layout without that flag.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // The colour below needs the window to draw the status bar background.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R$layout.activity_haojia_detail);
        this.articleId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(this.articleId)) {
            ToastUtil.show(this, getString(R$string.article_id_error));
            finish();
            return;
        }
        HaojiaDetailFragment detailFragment = new HaojiaDetailFragment();
        Bundle bundle = new Bundle();
        String id = this.articleId;
        if (id == null) {
            throw new NullPointerException();
        }
        // A non-numeric id is logged and closes the page, as an empty one does.
        try {
            // For example, "123" gives 123, while "12a" or a number beyond int range throws
            // NumberFormatException and takes the catch path.
            int goodId = Integer.parseInt(id);
            detailFragment.articleId = id;
            bundle.putInt("goodid", goodId);
            detailFragment.setArguments(bundle);
        } catch (Exception e) {
            Logger.log("MSZ_TAG", e.getMessage());
            ToastUtil.show(this, getString(R$string.article_id_error));
            finish();
            return;
        }
        this.detailFragment = detailFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        HaojiaDetailFragment fragment = this.detailFragment;
        if (fragment != null) {
            fragmentTransaction.add(R$id.frame_layout, fragment, null);
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, at the cost that the add is not kept in that saved state.
            fragmentTransaction.commitAllowingStateLoss();
            return;
        }
        throw new NullPointerException();
    }
}

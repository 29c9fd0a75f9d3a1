package com.privinia.core.haojia;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import e.j.d.h.HaojiaDetailFragment;
import e.j.i.ToastUtil;
import e.j.j.m.Logger;

/**
 * Opens the detail screen for the article whose id arrives as the "id" extra; without a usable id
 * the activity closes itself.
 */
@Route(path = "/haojia/detail_haojia", extras = 4)
public final class HaojiaDetailActivity extends AppCompatActivity {
    public String articleId = "";
    public HaojiaDetailFragment detailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDimAmount(0.0f);
        // The window is already used unguarded just above, so this check only groups the status
        // bar setup.
        if (getWindow() != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(9472);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(1280);
            }
            // Integer.MIN_VALUE is the top bit, the flag that lets the window draw the status bar
            // background; the colour below needs it set.
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().clearFlags(67108864);
            getWindow().setStatusBarColor(0);
        }
        setContentView(R$layout.activity_haojia_detail);
        // getStringExtra returns null when the extra is absent, and the empty check below also
        // covers that.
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
            int parseInt = Integer.parseInt(id);
            detailFragment.articleId = id;
            // The fragment reads the id as an int under "goodid"; an id beyond int range such as
            // "3000000000" lands in the catch.
            bundle.putInt("goodid", parseInt);
            detailFragment.setArguments(bundle);
        } catch (Exception e2) {
            Logger.log("MSZ_TAG", e2.getMessage());
            ToastUtil.show(this, getString(R$string.article_id_error));
            finish();
            return;
        }
        this.detailFragment = detailFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int frameLayoutId = R$id.frame_layout;
        HaojiaDetailFragment fragment = this.detailFragment;
        // The field was assigned just above, so this branch always runs.
        if (fragment != null) {
            fragmentTransaction.add(frameLayoutId, fragment, (String) null);
            fragmentTransaction.commitAllowingStateLoss();
            return;
        }
        throw new NullPointerException();
    }
}

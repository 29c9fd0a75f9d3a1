package app.client.detail.widget.bottom.bar;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.client.detail.page.DetailBaseFragment;

/**
 * The review page's bar: the interaction bar ({@link e.j.d.o.b.c.BottomBarFragment}) with its
 * comment and share buttons, which open the review's comments and share it.
 */
public class BottomBarFragment extends e.j.d.o.b.c.BottomBarFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        praiseView.setVisibility(View.GONE);
        collectView.setVisibility(View.GONE);
        shareView.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        DetailBaseFragment page = (DetailBaseFragment) getParentFragment();
        if (v == commentView) {
            page.openComment();
        } else if (v == shareView) {
            page.shareArticle();
        }
        super.onClick(v);
    }
}

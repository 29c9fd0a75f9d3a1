/*
 * Shows the praise, collection and comment counts of the parent fragment and lets the user switch
 * praise. The parent must implement InteractionBarListener; without it the bar stays blank and
 * taps only reach the analytics call. onResume calls refreshState, which asks the parent's
 * InteractionHost for fresh data and keeps it in info. A praise tap flips the stored flag for
 * info.articleId, redraws the bar and then tells the parent.
 */
package e.j.d.o.b.c;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privinia.client.nas.R;
import com.privinia.core.utilebar.bean.ItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import e.j.d.c.AccountHolder;
import e.j.j.b.AccountComponent;

/**
 * The interaction bar at the bottom of a detail page: praise, collection and comment counts of
 * the parent page (an {@link InteractionBarListener}); tapping praise switches the user's praise.
 */
public class BottomBarFragment extends Fragment implements View.OnClickListener {

    public interface InteractionBarListener {
        void onPraiseAction(boolean zan);

        AccountHolder getPresenter();

        InteractionHost getInteractionHost();
    }

    public TextView praiseView;
    public TextView collectView;
    public TextView commentView;
    public TextView shareView;
    /**
     * Data of the last refreshState. It stays null until refreshState has run with a listener, and
     * onClick ignores praise taps until then.
     */
    public InteractionData.InteractionInfo info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_detail_bottom_bar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        praiseView = view.findViewById(R.id.tv_praise);
        collectView = view.findViewById(R.id.tv_collect);
        commentView = view.findViewById(R.id.tv_comment);
        shareView = view.findViewById(R.id.tv_share);
        praiseView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    public InteractionBarListener getListener() {
        // Read on each call rather than kept; a parent that does not implement the interface gives
        // null.
        return getParentFragment() instanceof InteractionBarListener ? (InteractionBarListener) getParentFragment() : null;
    }

    /** Shows the parent page's current counts and states. */
    public void refreshState() {
        InteractionBarListener listener = getListener();
        // praiseView is null before onViewCreated, so a call at that point does nothing.
        if (listener == null || praiseView == null) {
            return;
        }
        info = listener.getInteractionHost().createInteractionData();
        show(praiseView, info.zan, "赞");
        show(collectView, info.collection, "收藏");
        show(commentView, info.comment, "评论");
    }

    private static void show(TextView view, ItemBean item, String label) {
        // An empty, null or "0" count shows only the label; a praise count of "12" shows "赞 12".
        // The selected state follows the item's checked flag.
        view.setText(TextUtils.isEmpty(item.count) || "0".equals(item.count) ? label : label + " " + item.count);
        view.setSelected(item.checked);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        InteractionBarListener listener = getListener();
        if (v == praiseView && listener != null && info != null) {
            AccountComponent.ArticleStatus status = (AccountComponent.ArticleStatus) ((AccountComponent) listener.getPresenter()).getArticleStatus();
            // The new state is the opposite of what the per-user store holds for this article.
            boolean zan = !status.isPraised(info.articleId);
            // Written before refreshState and onPraiseAction run, so anything they read from the
            // store already sees the new value.
            status.setPraised(info.articleId, zan);
            refreshState();
            listener.onPraiseAction(zan);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

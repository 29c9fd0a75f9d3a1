/*
 * Shows a scrolling list built fresh in onCreateView from the article JSON given to showIndex. It
 * holds a heading entry, then one entry per navigation section that calls the listener with its
 * position, then one per product that hands its redirect data to the route source. setListener and
 * setRouteSource must have been called before entries are tapped, since the clicks read those
 * fields.
 */
package e.j.d.g.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import c.A.DetailDataUtils;
import e.j.d.f.a.ArticleActionListener;
import e.j.j.b.DetailRouterFactory;

/**
 * The index of a long article: its sections ("navigation"), which jump the page, then its
 * products ("product_data"), which open their redirect data.
 */
public class ArticleIndexDialog extends DialogFragment {

    public ArticleActionListener listener;
    public Object routeSource;
    public JsonObject articleJson;

    public void setListener(ArticleActionListener listener) {
        this.listener = listener;
    }

    public void setRouteSource(Object routeSource) {
        this.routeSource = routeSource;
    }

    public void showIndex(FragmentActivity activity, FragmentManager manager, JsonObject articleJson) {
        this.articleJson = articleJson;
        // Skipped without an activity or when the dialog is already added, so repeated calls do
        // not show it twice. The stored JSON is still replaced.
        if (activity != null && !isAdded()) {
            show(manager, "article_index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The heading entry gets no click listener.
        addEntry(list, "目录", null);
        JsonArray navigation = array("navigation");
        for (int i = 0; i < navigation.size(); i++) {
            // Copied to a final local so each lambda keeps its own position: the third section
            // calls onFixedNav(2).
            int index = i;
            addEntry(list, title(navigation.get(i)), v -> listener.onFixedNav(index));
        }
        JsonArray products = array("product_data");
        for (JsonElement product : products) {
            // Each product's redirect data is read once here, so a click uses the data as it was
            // when the list was built.
            JsonObject redirect = DetailDataUtils.getJsonObject(product.getAsJsonObject(), "redirect_data");
            // The click casts routeSource to DetailRouterFactory, so any other object set there
            // throws ClassCastException on tap.
            addEntry(list, title(product), v -> ((DetailRouterFactory) routeSource).redirect(redirect, getActivity()));
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        return scroll;
    }

    private JsonArray array(String key) {
        // A key that DetailDataUtils reports as empty gives an empty array, so the loops add
        // nothing.
        return DetailDataUtils.isEmpty(articleJson, key) ? new JsonArray() : articleJson.getAsJsonArray(key);
    }

    private static String title(JsonElement entry) {
        return DetailDataUtils.getString(entry.getAsJsonObject(), "title");
    }

    private void addEntry(LinearLayout list, String text, View.OnClickListener click) {
        TextView entry = new TextView(getContext());
        entry.setText(text);
        // The padding is in raw pixels, not dp, so entries look smaller on denser screens.
        entry.setPadding(40, 24, 40, 24);
        entry.setOnClickListener(click);
        list.addView(entry);
    }
}

package app.home.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONObject;

import app.fragment.base.BaseFeatureFragment;
import app.home.main.HomePagerAdapter;

/**
 * The home feature: the pages of HomePagerAdapter, switched by the tab bar only (no swiping, so
 * the page that needs login is reached only through its tab).
 */
public class HomeFeature extends BaseFeatureFragment {
    public static final String NAME = "home";
    /** The contact page needs a logged-in user. */
    public static final int LOGIN_TAB = 2;
    public ViewPager2 viewPager;
    public int tab;

    public static HomeFeature newInstance(JSONObject data) {
        HomeFeature feature = new HomeFeature();
        Bundle args = new Bundle();
        args.putInt("index", data.optInt("index"));
        feature.setArguments(args);
        return feature;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = requireArguments().getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager2(inflater.getContext());
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new HomePagerAdapter(this));
        viewPager.setCurrentItem(tab, false);
        return viewPager;
    }

    public void setTab(int index) {
        tab = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public int getTabIndex() {
        return LOGIN_TAB;
    }
}

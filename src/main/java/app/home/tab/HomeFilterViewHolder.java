package app.home.tab;

import android.view.ViewGroup;

import com.privinia.zzkit.holders.FilterViewHolder;

/**
 * The sticky copy of the filter row, kept above the feed of the tab.
 */
public class HomeFilterViewHolder extends FilterViewHolder {

    public HomeFilterViewHolder(HomeTabFragment fragment, ViewGroup parent) {
        super(parent);
    }
}

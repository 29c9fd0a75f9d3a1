package app.kit.base.filter.drawer;

import androidx.fragment.app.FragmentActivity;

/**
 * Reaches the filter drawer that an activity holds under the tag "filter_drawer".
 */
public final class FilterDrawerHelper {

    public static void refresh(FragmentActivity activity) {
        FilterDrawerFragment fragment = (FilterDrawerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("filter_drawer");
        if (fragment != null) {
            fragment.refresh();
        }
    }
}

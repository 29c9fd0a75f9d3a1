/*
 * Supplies a ViewPager2 with three pages built once in the constructor, in this order: a home tab
 * with page id "1", a wiki page and a contact page.
 */
package app.home.main;

import androidx.fragment.app.Fragment;

import app.home.tab.HomeTabFragment;
import app.client.page.profile.contact.ui.ContactUsPage;
import wiki.tab.WikiFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedList;
import java.util.List;

public class HomePagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new LinkedList<>();

    public HomePagerAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        fragments.add(HomeTabFragment.newInstance("1"));
        fragments.add(new WikiFragment());
        fragments.add(ContactUsPage.Factory.newInstance());
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance made in the constructor, not a new one, so position indexes
        // straight into the fixed three-entry list.
        return fragments.get(position);
    }

}

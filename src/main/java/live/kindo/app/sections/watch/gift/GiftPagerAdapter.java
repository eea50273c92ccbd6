/*
 * Pager adapter over a list of GiftFragment pages supplied at construction. The page count, page
 * fragments and titles all come from that list, and each page title is its fragment's tag.
 */
package live.kindo.app.sections.watch.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends FragmentStatePagerAdapter {
    List<GiftFragment> fragments = new ArrayList<>();

    public GiftPagerAdapter(FragmentManager fragmentManager, List<GiftFragment> fragments) {
        super(fragmentManager);
        // Replaces the initializer's empty list with the caller's list itself, so later changes
        // the caller makes to that list show up here.
        this.fragments = fragments;
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    public GiftFragment getFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // An empty list gives an empty title rather than an index lookup.
        return fragments.size() > 0 ? fragments.get(i).getTag() : "";
    }

}

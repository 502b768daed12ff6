/*
 * Feeds a ViewPager from two parallel lists, fragments and titles, which addFragment fills
 * together so the same index gives a page and its tab title.
 */
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One pager page, with its tab title, for each fragment added before the adapter is attached.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fragmentManager) {
        // Only the shown page's fragment is resumed and the others stay started, so onResume marks
        // a page becoming visible.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; the adapter asks only for pages whose fragment is not
        // already in the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

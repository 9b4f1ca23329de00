package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of titled fragments, filled through the public lists. */
public class TabsAdapter extends FragmentPagerAdapter {
    /**
     * The two lists pair up by index. Every fragment needs a title at the same position, because
     * getPageTitle reads titles.get(position) for each page.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from fragments alone, so a missing title throws
        // IndexOutOfBoundsException here.
        return this.titles.get(position);
    }
}

/*
 * Supplies the pager's pages, building a new fragment for each position the FragmentManager asks
 * for. Position 0 gives ViewNoteTabMainActivity, 1 gives ViewRemainderTabMainActivity and 2 gives
 * AddCategoriesTabMainActivity. The page count comes from the constructor, not from the switch.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galviro.AddCategoriesTabMainActivity;
import com.galviro.ViewNoteTabMainActivity;
import com.galviro.ViewRemainderTabMainActivity;

public final class TabPagerAdapter extends FragmentPagerAdapter
{


    /**
     * Expected to be at most 3, because getItem has pages only for positions 0 to 2.
     */
    public int pageCount;

    public TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ViewNoteTabMainActivity();
            case 1:
                return new ViewRemainderTabMainActivity();
            case 2:

                return new AddCategoriesTabMainActivity();
            default:
                // Reached for position 3 or higher, which happens only if pageCount is above 3.
                return null;

        }

    }

    @Override
    public int getCount() {
        return pageCount;
    }
}

package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galviro.AddNoteTabActivity;
import com.galviro.AddReminderTabActivity;

/**
 * Pager of the add screen: the note tab and its reminder tab.
 */
public final class NoteTabsAdapter extends FragmentPagerAdapter {
    /**
     * Only positions 0 and 1 map to a fragment. With pageCount above 2, getItem returns null for
     * the extra pages.
     */
    public int pageCount;

    public NoteTabsAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Returns a fresh fragment on each call. FragmentPagerAdapter asks only when it
                // has none yet for that position.
                return new AddNoteTabActivity();
            case 1:
                return new AddReminderTabActivity();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}

package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galviro.EditNoteTabActivity;
import com.galviro.ViewRemainderForNoteTabMainActivity;

/**
 * Pager of the edit screen: the note tab and the note's reminders tab.
 */
public final class EditNotePagerAdapter extends FragmentPagerAdapter {
    /**
     * Only positions 0 and 1 produce a fragment. A pageCount above 2 makes getItem return null for
     * the extra pages.
     */
    public int pageCount;

    public EditNotePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Returns a new fragment on each call. FragmentPagerAdapter asks only when it
                // holds none yet for that position.
                return new EditNoteTabActivity();
            case 1:
                return new ViewRemainderForNoteTabMainActivity();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}

package tb;

import android.widget.Toast;

import com.android.ex.chips.RecipientEditTextView;
import com.briroro.fragment.MainFragment;

/**
 * Told by the recipient field when a chip is refused because 10 recipients are already there.
 */
public class ChipNotCreatedListener implements RecipientEditTextView.ChipNotCreatedListener {
    public MainFragment fragment;

    public ChipNotCreatedListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void chipNotCreated(String chipText) {
        // Naming the refused text shows the user which recipient was dropped. The fragment must
        // still be attached for getActivity.
        Toast.makeText(fragment.getActivity(), "At most 10 recipients: " + chipText + " not added",
                Toast.LENGTH_SHORT).show();
    }
}

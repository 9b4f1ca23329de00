package tb;

import android.text.Editable;
import android.text.TextWatcher;

import com.briroro.fragment.MainFragment;

/**
 * Follows the recipient field: with no recipient Share shows, otherwise Send.
 */
public class RecipientTextWatcher implements TextWatcher {
    public MainFragment fragment;

    public RecipientTextWatcher(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A recipient field holding only whitespace counts as empty, so Share shows instead of
        // Send.
        boolean empty = s.toString().trim().length() == 0;
        MainFragment.updateShareButton(fragment, empty);
        // The message only has to be non-empty here. Spaces alone in the recipient field still
        // keep Send off.
        fragment.sendButton.setEnabled(!empty && fragment.messageEdit.length() > 0);
    }
}

package tb;

import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;

import com.briroro.fragment.MainFragment;

/**
 * Follows the message: enables delete, undo and send, and shows "characters left/SMS parts".
 */
public class MessageTextWatcher implements TextWatcher {
    public MainFragment fragment;

    public MessageTextWatcher(MainFragment fragment) {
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
        fragment.deleteTextButton.setEnabled(s.length() > 0);
        // Undo is enabled only while the undo history is past its start.
        fragment.undoButton.setEnabled(fragment.undoHistory.history.position > 0);
        // Send needs both a message and a recipient, the same rule RecipientTextWatcher applies.
        fragment.sendButton.setEnabled(s.length() > 0 && fragment.recipientEdit.length() > 0);
        // calculateLength gives [parts, units used, units left, unit size]. For example, 20 GSM-7
        // characters show as 140/1.
        int[] length = SmsMessage.calculateLength(s, false);
        fragment.smsCounter.setText(length[2] + "/" + length[0]);
    }
}

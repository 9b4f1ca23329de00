/*
 * Records each text change in a TextView as an undo entry holding the start index, the replaced
 * text and the inserted text. The TextChangeWatcher added in the constructor captures the replaced
 * range in beforeTextChanged and builds the entry in onTextChanged. The two calls must come in
 * that order, which is how TextWatcher delivers them. While suppressed is true, both callbacks
 * return early and nothing is recorded.
 */
package app.sms;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Records the edits made to a {@link TextView} as undo entries.
 */
public final class UndoManager {
    public boolean suppressed = false;
    public TextView view;
    public UndoStack history;

    public UndoManager(TextView view) {
        this.view = view;
        history = new UndoStack();

        this.view.addTextChangedListener(new TextChangeWatcher());
    }

    public final class UndoStack {
        public final LinkedList<UndoEntry> edits = new LinkedList<UndoEntry>();
        /**
         * Counts the entries up to the current point, and after each recorded edit it equals the
         * list size.
         */
        public int position = 0;
    }

    public final class UndoEntry {
        public final CharSequence oldText;
        public final CharSequence newText;
        public final int index;

        public UndoEntry(int start, CharSequence oldText, CharSequence newText) {
            this.index = start;
            this.oldText = oldText;
            this.newText = newText;
        }
    }

    public final class TextChangeWatcher implements TextWatcher {
        public TextChangeWatcher() {
            super();
        }

        public CharSequence pendingText;

        /**
         * Remembers the text that is about to be replaced.
         */
        public final void beforeTextChanged(CharSequence text, int start, int before, int after) {
            if (suppressed) {
                return;
            }

            // When "dog" is typed over "cat" at index 4, start is 4 and before is 3, so "cat" is
            // saved here. onTextChanged then stores the entry (4, "cat", "dog").
            this.pendingText = text.subSequence(start, start + before);
        }

        /**
         * Records the replacement as an undo entry, discarding any entries past the current position.
         */
        public final void onTextChanged(CharSequence text, int start, int before, int after) {
            if (suppressed) {
                return;
            }

            CharSequence newText = text.subSequence(start, start + after);
            UndoStack history = UndoManager.this.history;
            UndoEntry entry = new UndoEntry(start, this.pendingText, newText);
            // Entries past position are dropped first. With five entries and position 3, two are
            // removed, and the new entry leaves four entries with position 4.
            while (history.edits.size() > history.position) {
                history.edits.removeLast();
            }
            history.edits.add(entry);
            history.position++;
        }

        public final void afterTextChanged(Editable editable) {
        }
    }
}

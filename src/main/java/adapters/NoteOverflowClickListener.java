package adapters;

import android.view.View;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.ViewNoteTabMainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import models.Note;

/**
 * The overflow icon of a note row: a bottom sheet to edit or delete that note.
 */
public final class NoteOverflowClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final Note note;

    public NoteOverflowClickListener(NoteListAdapter adapter, Note note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        final ViewNoteTabMainActivity tab = adapter.activity;
        final BottomSheetDialog sheet = new BottomSheetDialog(tab.getContext(), R.style.BottomDialogTheme);
        // Inflated with no parent; setContentView then makes the dialog its parent.
        View sheetView = tab.getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_categories, null);
        sheetView.findViewById(R.id.llEditCategoriesBottomSheet).setOnClickListener(view -> {
            // The sheet is closed before the editor opens.
            sheet.dismiss();
            tab.openEditNote(note);
        });
        sheetView.findViewById(R.id.llDeleteCategoriesBottomSheet).setOnClickListener(view -> {
            sheet.dismiss();
            // Deletes by id, then reloads from the database before refreshing, so the list shows
            // what the database now holds.
            tab.noteDatabase.deleteNote(note.id);
            ViewNoteTabMainActivity.reloadNotesFromDatabase(tab);
            tab.refreshNotes();
        });
        sheet.setContentView(sheetView);
        sheet.show();
    }
}

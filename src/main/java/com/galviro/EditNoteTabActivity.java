/*
 * Edits an existing note whose data comes from ActivityEditNoteAndReminder.currentNote.
 * onCreateView fills in the text, category and date and loads categories for a picker dialog.
 * Speech input from the mic icon is appended to the text through onActivityResult. saveNote writes
 * changes to the database; it is called from saveChanges when auto-save is on and from hasChanges,
 * and both skip blank text. A category label equal to the select_note_categories prompt is stored
 * as no_category, and the reverse mapping is applied on load.
 */
package com.galviro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.utility.BaseFragmentForEdit;

import app.dialog.CategoryClickListener;

import fb.DatabaseHelper;

import models.Note;
import models.NoteCategory;

import hb.AppPreferences;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

public class EditNoteTabActivity extends BaseFragmentForEdit implements View.OnClickListener {
    public ImageView backspaceIcon;
    public AppPreferences preferences;
    public View rootView;
    public TextView categoryText;
    public TextView dateText;
    public EditText noteText;
    public Note editingNote;
    public DatabaseHelper database;
    public ImageView enterIcon;
    public ImageView micIcon;
    public ArrayList<NoteCategory> categories;
    /**
     * Static, so the most recently loaded theme colour is shared by every instance.
     */
    public static int themeColor;

    @Override
    public final void saveChanges() {
        // This path saves only when the auto-save preference is on and the text is not blank;
        // otherwise edits are left unsaved here.
        if (this.preferences.isAutoSaveEnabled()) {
            if (!this.noteText.getText().toString().trim().isEmpty()) {
                saveNote();
            }
        }
    }

    public final void saveNote() {
        Note note = new Note();
        // The placeholder prompt, compared ignoring case, is stored as no_category, so the prompt
        // text never becomes the note's category.
        note.category = this.categoryText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_note_categories)) ? getString(R.string.no_category) : this.categoryText.getText().toString();
        note.detail = this.noteText.getText().toString().trim();
        // The note is updated under editingNote's id, so a note must have been loaded in
        // onCreateView.
        this.database.updateNote(note, this.editingNote.id);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the speech request code. The first recognition result
        // is appended after a space.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            this.noteText.append(" " + data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivVoiceMic:
                // Requests free-form recognition in the default locale; request code 101 is the
                // one onActivityResult checks.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
                try {
                    startActivityForResult(intent, 101);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.tvNoteCategoriesListADDNOTE:
                // An empty category list shows a toast and opens no dialog.
                if (this.categories.size() <= 0) {
                    Toast.makeText(getContext(), R.string.epmty_category, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Category names are copied into a String array, the form setItems takes, and the
                // same array is passed to CategoryClickListener.
                ArrayList names = new ArrayList();
                for (int i = 0; i < this.categories.size(); i++) {
                    names.add(this.categories.get(i).name.toString());
                }
                String[] items = new String[names.size()];
                for (int i = 0; i < names.size(); i++) {
                    items[i] = (String) names.get(i);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialog);
                builder.setTitle("Select Category ");
                builder.setItems(items, new CategoryClickListener(this, items)).create().show();
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.add_note_tab_activity, viewGroup, false);
        this.dateText = this.rootView.findViewById(R.id.tvDate);
        this.categoryText = this.rootView.findViewById(R.id.tvNoteCategoriesListADDNOTE);
        this.noteText = this.rootView.findViewById(R.id.edtAddNOTE);
        this.micIcon = this.rootView.findViewById(R.id.ivVoiceMic);
        this.enterIcon = this.rootView.findViewById(R.id.ivEnterKey);
        this.backspaceIcon = this.rootView.findViewById(R.id.ivBackSpace);
        AppPreferences prefs = AppPreferences.getInstance(getActivity());
        this.preferences = prefs;
        themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.bg_color));
        this.backspaceIcon.setColorFilter(themeColor);
        this.enterIcon.setColorFilter(themeColor);
        this.micIcon.setColorFilter(themeColor);
        FragmentActivity activity = getActivity();
        Drawable saveIcon = ContextCompat.getDrawable(activity, R.drawable.ic_save);
        saveIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Text size comes from the text_size preference, 18 when unset.
        this.noteText.setTextSize(this.preferences.getInt("text_size", 18));
        this.editingNote = ActivityEditNoteAndReminder.currentNote;
        // With no current note, nothing is filled in and the date view keeps its layout
        // visibility.
        if (this.editingNote != null) {
            this.dateText.setVisibility(View.VISIBLE);
            this.noteText.setText(this.editingNote.detail);
            // A stored no_category value is shown as the selection prompt, the reverse of the
            // mapping in saveNote.
            if (this.editingNote.category.equalsIgnoreCase(getResources().getString(R.string.no_category))) {
                this.categoryText.setText(getResources().getString(R.string.select_note_categories));
            } else {
                this.categoryText.setText(this.editingNote.category);
            }
            this.dateText.setText(this.editingNote.date);
        }
        this.categories = new ArrayList<>();
        DatabaseHelper.init(getActivity());
        this.database = DatabaseHelper.getInstance();
        // The empty list created above is replaced by the database's list, which is loaded only
        // once, when the view is created.
        this.categories = this.database.getCategories();
        this.categoryText.setOnClickListener(this);
        this.micIcon.setOnClickListener(this);
        return this.rootView;
    }

    @Override
    public final boolean hasChanges() {
        // Returns true only after saving non-blank text. For blank text nothing is saved, a toast
        // is shown and false is returned.
        if (!this.noteText.getText().toString().trim().isEmpty()) {
            saveNote();
            return true;
        }
        Toast.makeText(getContext(), "Can't Save Empty Note", Toast.LENGTH_SHORT).show();
        return false;
    }
}

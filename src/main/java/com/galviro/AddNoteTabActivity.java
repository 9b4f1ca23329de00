package com.galviro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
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

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.utility.BaseFragment;

import app.dialog.CategoryPickListener;

import fb.DatabaseHelper;

import hb.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import models.NoteCategory;

/**
 * Notes tab of the add screen: text (typed or dictated) and category of a new note, stored on
 * save.
 */
public class AddNoteTabActivity extends BaseFragment implements View.OnClickListener {
    /** True once this screen's note is stored, so the reminder tab may store its reminder for it. */
    public static boolean noteSaved;
    public TextView categoryView;
    public TextView dateText;
    public EditText noteText;
    public DatabaseHelper database;
    public ArrayList<NoteCategory> categories;
    public String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_note_tab_activity, container, false);
        dateText = rootView.findViewById(R.id.tvDate);
        categoryView = rootView.findViewById(R.id.tvNoteCategoriesListADDNOTE);
        noteText = rootView.findViewById(R.id.edtAddNOTE);
        ImageView micIcon = rootView.findViewById(R.id.ivVoiceMic);
        // Falls back to bg_color for the theme and 18 for the text size when no preference is
        // stored.
        int themeColor = AppPreferences.getInstance(getActivity()).getInt("theme_color", getResources().getColor(R.color.bg_color));
        micIcon.setColorFilter(themeColor);
        noteText.setTextSize(AppPreferences.getInstance(getActivity()).getInt("text_size", 18));
        date = new SimpleDateFormat(getString(R.string.date_formate), Locale.getDefault()).format(new Date());
        dateText.setText(date);
        // Reset for each new view, so an earlier save does not let the reminder tab store a
        // reminder for this note.
        noteSaved = false;
        DatabaseHelper.init(getActivity());
        database = DatabaseHelper.getInstance();
        // Loaded once per view; categories added later are not offered until the view is created
        // again.
        categories = database.getCategories();
        categoryView.setOnClickListener(this);
        micIcon.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivVoiceMic) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
            try {
                // Request code 101 is matched in onActivityResult.
                startActivityForResult(intent, 101);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
            }
        } else if (categories.size() <= 0) {
            Toast.makeText(getContext(), R.string.epmty_category, Toast.LENGTH_SHORT).show();
        } else {
            String[] items = new String[categories.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = categories.get(i).name;
            }
            new AlertDialog.Builder(getContext(), R.style.AppAlertDialog).setTitle("Select Category ")
                    .setItems(items, new CategoryPickListener(this, items)).create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            // Adds the first recognised text after a space to what is already typed.
            noteText.append(" " + data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    /** Stores the note when it has text; an empty note is refused with a toast. */
    @Override
    public boolean isValid() {
        String text = noteText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(getContext(), "Can't Save Empty Note", Toast.LENGTH_SHORT).show();
            return false;
        }
        String category = categoryView.getText().toString();
        ContentValues values = new ContentValues();
        values.put("notes_detail", text);
        // The placeholder label means no category was chosen, so the no-category name is stored
        // instead.
        values.put("notes_category", category.equalsIgnoreCase(getString(R.string.select_note_categories)) ? getString(R.string.no_category) : category);
        values.put("notes_date", date);
        // Locked on the shared helper, so the insert and close are not interleaved with another
        // caller's use of it.
        synchronized (database) {
            database.getDatabase().insert("notes", null, values);
            database.closeDatabase();
        }
        // Set only after the insert, and read by isReady.
        noteSaved = true;
        return true;
    }

    @Override
    public boolean isReady() {
        // True only after a successful isValid since this view was created.
        return noteSaved;
    }
}

package com.briroro.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Selection;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.ex.chips.RecipientEditTextView;
import com.android.ex.chips.BaseRecipientAdapter;
import com.globalcoporation.speaktotorchlight.R;
import com.briroro.Sms.LinedEditText;

import java.util.ArrayList;

import app.sms.SmsSender;
import app.sms.UndoManager;

import pb.RecognitionDialog;
import pb.VoicePopup;

import app.sms.DismissClickListener;
import tb.ChipNotCreatedListener;
import tb.ClearTextConfirmListener;
import tb.MessageTextWatcher;
import tb.RecipientTextWatcher;

import prefs.AppPrefs;

public class MainFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public ImageView deleteTextButton;
    public ImageView sendButton;
    public ImageView shareButton;
    public ImageView recordButton;
    public LinedEditText messageEdit;
    public ImageView undoButton;
    public TextView smsCounter;
    public UndoManager undoHistory;
    public RecipientEditTextView recipientEdit;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        deleteTextButton = rootView.findViewById(R.id.ivDelText);
        sendButton = rootView.findViewById(R.id.ivSend);
        shareButton = rootView.findViewById(R.id.ivShare);
        recordButton = rootView.findViewById(R.id.ivStartRecording);
        messageEdit = rootView.findViewById(R.id.edtMessage);
        undoButton = rootView.findViewById(R.id.ivUndo);
        smsCounter = rootView.findViewById(R.id.tvSmsCounter);
        recipientEdit = rootView.findViewById(R.id.recipientEditTextView);

        // Disabling features
        deleteTextButton.setEnabled(false);
        undoButton.setEnabled(false);
        sendButton.setEnabled(false);

        // At most 10 recipients.
        recipientEdit.setMaxChips(10);

        // Creating a CommaTokenizer.
        recipientEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

        // Creating the recipient suggestions adapter.
        BaseRecipientAdapter adapter = new BaseRecipientAdapter(BaseRecipientAdapter.QUERY_TYPE_PHONE, getActivity());
        // Flag on the suggestions adapter, set before the adapter is attached to the field.
        adapter.setShowMobileOnly(true);

        // Setting the adapter.
        recipientEdit.setAdapter(adapter);

        // Suggestions appear only after two characters are typed.
        recipientEdit.setThreshold(2);

        recipientEdit.dismissDropDownOnItemSelected(true);

        // Setting maximum number of lines.
        recipientEdit.setMaxLines(1);
        // Created after messageEdit is found so the undo history tracks that field from the start.
        undoHistory = new UndoManager(messageEdit);

        // Setting input listeners.
        sendButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        deleteTextButton.setOnClickListener(this);
        messageEdit.setOnClickListener(this);

        shareButton.setOnClickListener(this);
        // Setting text and input changes listeners.
        recipientEdit.setChipNotCreatedListener(new ChipNotCreatedListener(this));

        recipientEdit.addTextChangedListener(new RecipientTextWatcher(this));
        //Message listener.
        messageEdit.addTextChangedListener(new MessageTextWatcher(this));
        return rootView;
    }

    /**
     * When empty is true only share is visible, otherwise only send, so the two buttons never show
     * together.
     */
    public static void updateShareButton(MainFragment fragment, boolean empty) {
        if (empty) {
            fragment.shareButton.setVisibility(View.VISIBLE);
            fragment.sendButton.setVisibility(View.GONE);
        } else {
            fragment.shareButton.setVisibility(View.GONE);
            fragment.sendButton.setVisibility(View.VISIBLE);
        }
    }

    /*
     Called to process the result of the speech recognition activity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the result is from speech recognition.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                // Appends the first recognition result to the message field.
                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (AppPrefs.getInstance(getActivity()).getBoolean("show_recognition_variants", false)) {
                    new RecognitionDialog(getActivity(), result, messageEdit);
                } else {
                    // Only the first, top-ranked result is used; the leading space keeps it apart
                    // from existing text.
                    messageEdit.append(" " + result.get(0));
                }
            }
        }
    }

    /*
     Called when the user clicks on a view.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDelText: {
                //Asking before deleting all the text.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage("Are you sure you want to delete all text from message?");
                alertDialogBuilder.setPositiveButton(R.string.yes_, new ClearTextConfirmListener(this));
                alertDialogBuilder.setNegativeButton(R.string.no_, new DismissClickListener());
                alertDialogBuilder.create();
                alertDialogBuilder.show();
                break;
            }
            case R.id.ivSend: {
                // Destination, message and display name containers.
                String dstAddress;
                String message;
                String displayName;
                // Leaving the field turns a typed, not yet chipped recipient into a chip.
                recipientEdit.clearFocus();
                // Sending the message to each recipient.
                for (int i = 0; i < recipientEdit.getSortedRecipients().length; i++) {
                    dstAddress = recipientEdit.getSortedRecipients()[i].getEntry().getDestination();
                    message = messageEdit.getText().toString();
                    displayName = recipientEdit.getSortedRecipients()[i].getEntry().getDisplayName();
                    //Sends the message.
                    new SmsSender(dstAddress, message, displayName, getActivity());
                }
                // Clearing the fields.
                recipientEdit.setText("");
                messageEdit.setText("");
                break;
            }
            case R.id.ivShare: {
                //Sharing the message via other apps.
                Intent share = new Intent(Intent.ACTION_SEND);
                String messageToSend = messageEdit.getText().toString();
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, messageToSend);
                startActivity(Intent.createChooser(share, getString(R.string.app_name)));
                break;
            }
            case R.id.ivStartRecording:
                //Setting up speech recognition.
                // Defaults to the system recognizer when the preference has never been set.
                boolean standardApp = AppPrefs.getInstance(getActivity()).getBoolean(
                        "standard_voice_app", true);
                if (standardApp) {
                    Context context = getActivity();

                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    );
                    //Setting up the language.
                    SharedPreferences preferences = AppPrefs.getInstance(context).preferences;
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                            preferences.getString("lan_tag", "en-US")
                    );

                    //Show a message if speech is not supported by the phone.
                    try {
                        // Code 1 routes the result back to onActivityResult.
                        startActivityForResult(intent, 1);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(
                                context.getApplicationContext(),
                                "Speech not supported",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new VoicePopup(getActivity(), rootView);
                }
                break;
            case R.id.ivUndo: {
                // Stepping back one entry in the edit history.
                UndoManager.UndoStack history = undoHistory.history;
                int position = history.position;
                UndoManager.UndoEntry entry;
                // Position 0 means nothing is left to undo, so the click does nothing.
                if (position == 0) {
                    entry = null;
                } else {
                    // Position moves back before reading, so it points at the entry being undone
                    // and a later redo would start there.
                    position--;
                    history.position = position;
                    entry = history.edits.get(position);
                }
                if (null != entry) {
                    Editable edit = undoHistory.view.getEditableText();
                    int start = entry.index;
                    // The replaced range spans the inserted text; a null newText means a pure
                    // deletion, e.g. start 5 gives range 5 to 5.
                    int end = start + (entry.newText != null ? entry.newText.length() : 0);
                    // suppressed is set around the replace so the history can tell this change from
                    // a user edit.
                    undoHistory.suppressed = true;
                    edit.replace(start, end, entry.oldText);
                    undoHistory.suppressed = false;
                    // All underline spans in the whole text are removed after the replace.
                    UnderlineSpan[] spans = edit.getSpans(
                            0,
                            edit.length(),
                            UnderlineSpan.class
                    );
                    for (UnderlineSpan span : spans) {
                        edit.removeSpan(span);
                    }
                    // The cursor goes to the end of the restored text, e.g. start 5 and oldText
                    // "abc" gives 8.
                    Selection.setSelection(
                            edit, entry.oldText != null ? start + entry.oldText.length() : start
                    );
                }
                break;
            }
        }
    }
}

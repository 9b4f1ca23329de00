package pb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.briroro.Sms.LinedEditText;
import com.globalcoporation.speaktotorchlight.R;

import java.util.ArrayList;

import prefs.AppPrefs;

/**
 * The in-app recogniser (when "Standard voice app" is off): a "Listening" popup whose result is
 * appended to the message, or offered as variants when "Show recognition variants" is on.
 */
public class VoicePopup implements RecognitionListener, DialogInterface.OnDismissListener {
    public Activity activity;
    public LinedEditText target;
    public SpeechRecognizer recognizer;
    public AlertDialog dialog;

    public VoicePopup(Activity activity, View root) {
        this.activity = activity;
        // The message field must be inside root; results are appended to it.
        target = root.findViewById(R.id.edtMessage);
        recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        // The listener is set before listening starts, so no callback is missed.
        recognizer.setRecognitionListener(this);
        // Cancel, a result and an error all end in dismissal, and dismissal destroys the
        // recognizer, so each popup listens once.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.sms_listening)
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(this)
                .show();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Uses the tag saved by LanguageSelectListener, or "en-US" when none was chosen.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                AppPrefs.getInstance(activity).preferences.getString("lan_tag", "en-US"));
        recognizer.startListening(intent);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Dismissed first, so the popup closes even when nothing was recognised.
        dialog.dismiss();
        if (texts == null || texts.isEmpty()) {
            return;
        }
        if (AppPrefs.getInstance(activity).getBoolean("show_recognition_variants", false)) {
            new RecognitionDialog(activity, texts, target);
        } else {
            // Only the first, top-ranked text is used, with a leading space.
            target.append(" " + texts.get(0));
        }
    }

    @Override
    public void onError(int error) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Frees the recognizer; nothing may be started on it after this.
        recognizer.destroy();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}

package listeners;

import android.content.DialogInterface;

import com.briroro.activity.MainActivity;

import data.AppData;
import prefs.AppPrefs;

/**
 * A pick in the "Speech Language" dialog: saves that language's tag as lan_tag.
 */
public class LanguageSelectListener implements DialogInterface.OnClickListener {
    public MainActivity activity;

    public LanguageSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes AppData.languageList, so the dialog rows must keep that list's order.
        // VoicePopup reads lan_tag.
        AppPrefs.getInstance(activity).preferences.edit()
                .putString("lan_tag", AppData.languageList.get(which).code).apply();
        dialog.dismiss();
    }
}

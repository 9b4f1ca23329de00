/*
 * Result receiver for the ordered language-details broadcast that MainActivity sends. It reads the
 * recognizer's supported language tags from the result extras and adds one LanguageItem per tag to
 * AppData.languageList. Each item's display name is written in that language's own locale. It adds
 * items only while the list is empty, so once entries exist, later results add nothing.
 */
package com.briroro.SpeechRecognizetion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.List;
import java.util.Locale;

import data.AppData;
import data.LanguageItem;

public class LanguageDetailsChecker extends BroadcastReceiver {
    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passing true gives an empty bundle instead of null when no extras were set, so the
        // containsKey calls below need no null check.
        Bundle bundle = getResultExtras(true);
        String defaultLang;
        if (AppData.languageList.size() == 0) //language hasn't been added yet
        {
            if (bundle.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE))
            {
                defaultLang = bundle.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
                Locale defaultloc = new Locale(defaultLang);
            }
            if (bundle.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES))
            {
                List<String> langs = bundle.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
                if (langs !=null) {
                    for (int i = 0; i < langs.size(); i++) {
                        LanguageItem lang = new LanguageItem();
                        Locale loc;
                        lang.code = langs.get(i);
                        // Tags are split on hyphens into at most three Locale arguments:
                        // "zh-Hans-CN" becomes language zh, country Hans, variant CN, and "hi-IN"
                        // becomes language hi, country IN.
                        String[] langDelimited = langs.get(i).split( "-" );
                        if (langDelimited.length>2)
     //primary-secondary-tertiary   ex: zh-Hans-CN           zh-Hant-HK             no-NO-NY
                            loc = new Locale(langDelimited[0], langDelimited[1], langDelimited[2]);
                        else if (langDelimited.length>1)
                            loc = new Locale(langDelimited[0], langDelimited[1]);
                        else
                            loc = new Locale(langDelimited[0]);
     //loc.getDisplayName(loc)--> Hindi (India)  --- loc.getDisplayLanguage(loc)---> Hindi  --- loc.getDisplayCountry(loc)---> India
                        lang.displayName = loc.getDisplayName(loc);
                        AppData.languageList.add(lang);
                    }
                }
            }
        }
    }
}

/*
 * Turns a session event into logged text and its UTF-8 bytes, and separately applies a chosen
 * sound sensitivity.
 */
package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.util.Log;

import com.cynero.Utils.ClapDetectService;

import java.nio.charset.Charset;

import helper.PrefsHelper2;
import ib.SoundSelectListener;

/**
 * One object serves two roles. apply() needs a y9.w_2 event, and onSelected needs target to be a
 * SoundSensitivity.
 */
public final class SessionEventSensitivityHandler implements SoundSelectListener, g5.g_2 {
    public final Object target;

    public SessionEventSensitivityHandler(Object obj) {
        target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        y9.w_2 event = (y9.w_2) obj;
        // y9.x_2.b.a produces the text that is both logged under the EventGDTLogger tag and
        // returned as bytes.
        String encoded = y9.x_2.b.a(event);
        Log.d("EventGDTLogger", "Session Event: " + encoded);
        Charset charset = kotlin.text.Charsets.UTF_8;
        // Encodes the logged text to bytes as UTF-8.
        return encoded.getBytes(charset);
    }

    @Override
    public final void onSelected(String option, int position) {
        SoundSensitivity soundSensitivity = (SoundSensitivity) target;
        // A running clap detection service is stopped first. Then the option is kept on the
        // activity, its row is highlighted and the value is saved under SET_SENSITIVITY.
        if (PrefsHelper2.isServiceRunning(ClapDetectService.class, soundSensitivity)) {
            soundSensitivity.stopService(new Intent(soundSensitivity, ClapDetectService.class));
        }
        soundSensitivity.selectedSensitivity = option;
        soundSensitivity.getAdapter().selectPosition(position);
        PrefsHelper2.putString(soundSensitivity, "SET_SENSITIVITY", soundSensitivity.selectedSensitivity);
    }
}

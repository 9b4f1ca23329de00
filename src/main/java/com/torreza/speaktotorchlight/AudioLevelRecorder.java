/*
 * Records from the microphone only to read loudness levels: startRecording builds and starts one
 * MediaRecorder, getAmplitude polls it, and stopRecording stops and drops it. The recorder field
 * is the shared state, and null means idle. Each method checks it, so calls in any order are
 * tolerated and a second start is ignored. Audio is encoded as AMR narrowband in a 3GP container.
 */
package com.torreza.speaktotorchlight;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class AudioLevelRecorder {
    /**
     * Non-null only while a recorder has been started and not yet stopped, or released after a
     * failed start.
     */
    public MediaRecorder recorder = null;

    public final double getAmplitude() {
        if (recorder != null) {
            try {
                // getMaxAmplitude reports the peak since the previous call, so each poll reads a
                // fresh window; for example, a peak of 3000 gives 1.5.
                return recorder.getMaxAmplitude() / 2000.0;
            } catch (IllegalStateException unused) {
                return 0.0;
            }
        }
        return 0.0;
    }

    public final void startRecording() {
        if (recorder != null) {
            return;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // From Android 11 the output goes to a file in the shared DCIM folder; older versions
        // write to /dev/null, which discards the audio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            recorder.setOutputFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "soundClap.3gp");
            try {
                // A prepare failure is only logged; the start that follows then throws, and the
                // catch below releases the recorder.
                recorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                recorder.start();
            } catch (Exception e) {
                // A recorder that failed to prepare or start is released and dropped, so the
                // microphone is free and the next startRecording tries again.
                android.util.Log.e("AudioLevelRecorder", e.getMessage() + ":::");
                recorder.release();
                recorder = null;
            }

        }else {
            recorder.setOutputFile("/dev/null");
            try {
                recorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                recorder.start();
            } catch (Exception e) {
                android.util.Log.e("AudioLevelRecorder", e.getMessage() + ":::");
                recorder.release();
                recorder = null;
            }
        }

    }

    public final void stopRecording() {
        // If stop throws (no audio recorded yet, or a wrong state), the recorder is still
        // released and nulled.
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
                recorder = null;
            } catch (RuntimeException stopFailed) {
                recorder.release();
                recorder = null;
            }
        }
    }
}

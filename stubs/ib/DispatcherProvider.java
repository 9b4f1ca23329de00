// Stand-in for TarsosDSP's AudioDispatcherFactory.fromDefaultMicrophone(22050, 1024, 0): the
// microphone as an AudioRecord feeding a SoundDispatcher.
package ib;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import r2.SoundDispatcher;

public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    @SuppressLint("MissingPermission")
    public static SoundDispatcher create() {
        int size = Math.max(2048, AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        return new SoundDispatcher(record, 1024, 22050);
    }
}

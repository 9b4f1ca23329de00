package com.torreza.speaktotorchlight;

import android.hardware.Camera;

/**
 * Torch state shared by the torch screens and the widget receiver.
 */
public final class TorchState {
    /** Legacy (pre-API 23) camera held while the torch is on. */
    public static Camera camera;
    /** Set by the widget when it turned the torch on: the next screen skips camera setup once. */
    public static boolean skipCameraInit;
    /** The torch is on, so a torch screen starts its keep-on loop when it opens. */
    public static boolean torchOn;
    /** Play the toggle sound (pref "cbStart"). */
    public static boolean toggleSoundOn = true;

    /**
     * Only static fields; never instantiated. Values last as long as the process.
     */
    private TorchState() {
    }
}

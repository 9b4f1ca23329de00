package com.torreza.speaktotorchlight;

import ib.SoundHolder;

/** Links the animal list to SoundActivity (PlayClickListener plays and records through it). */
public final class SoundActivityHolder implements SoundHolder {
    public final SoundActivity activity;

    public SoundActivityHolder(SoundActivity activity) {
        this.activity = activity;
    }
}

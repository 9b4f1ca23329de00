package com.torreza.speaktotorchlight;

import kotlin.jvm.functions.Function0;

import soundlist.AnimalAdapter;

/** Builds the animal list adapter of SoundActivity on first use. */
public final class SoundActivityValueFactory implements Function0<AnimalAdapter> {
    public final SoundActivity activity;

    public SoundActivityValueFactory(SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final AnimalAdapter invoke() {
        return new AnimalAdapter(activity);
    }
}

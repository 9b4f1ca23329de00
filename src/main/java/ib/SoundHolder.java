package ib;

/** Listener of the animal list (its one implementation is SoundActivityHolder). */
public interface SoundHolder {
}

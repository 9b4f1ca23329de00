package callbacks;

public interface SelectionStateListener {
    /**
     * Implementations receive the enabled flag together with a state value.
     */
    void onStateChanged(boolean enabled, int state);
}

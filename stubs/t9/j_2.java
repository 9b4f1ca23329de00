// Stand-in for FirebaseRemoteConfigSettings (firebase-config, not served here).
package t9;

public final class j_2 {
    public final long minimumFetchIntervalInSeconds;

    public j_2(a_2 builder) {
        minimumFetchIntervalInSeconds = builder.interval;
    }

    /** FirebaseRemoteConfigSettings.Builder */
    public static final class a_2 {
        public long interval = 43200L;

        /** setMinimumFetchIntervalInSeconds */
        public a_2 b(long seconds) {
            // Negatives are kept; Firebase's builder rejects them.
            interval = seconds;
            return this;
        }

        /** build */
        public j_2 a() {
            return new j_2(this);
        }
    }
}

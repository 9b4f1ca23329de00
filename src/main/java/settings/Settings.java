package settings;

/**
 * Display settings a DataController hands to its store.
 */
public final class Settings {
}

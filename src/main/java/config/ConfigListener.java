package config;

/**
 * Marks a listener for configuration changes.
 */
public interface ConfigListener {
}

// Stand-in for the listener type of the library code merged into core.VoiceSearchHelper.
package config;

public interface ConfigListener {
}

// Stand-in for the scoped value of the library code merged into core.VoiceSearchHelper.
package scoped;

public interface ScopedValue {
    Object resolve();
}

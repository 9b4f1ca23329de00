// Stand-in for the value provider (Dagger Provider) merged into core.VoiceSearchHelper.
package resources;

public interface ValueProvider {
    Object getValue();
}

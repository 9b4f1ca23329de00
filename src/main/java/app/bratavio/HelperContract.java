package app.bratavio;

/**
 * Marks the motion-photo helper.
 */
public interface HelperContract {
}

package shared;

/**
 * Adapts values between types.
 */
public final class TypeAdapter {
}

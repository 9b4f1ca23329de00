package resources;

public interface ValueProvider {
    /**
     * The result is untyped; callers must know its actual type.
     */
    Object getValue();
}

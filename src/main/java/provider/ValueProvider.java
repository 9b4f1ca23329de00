package provider;

public interface ValueProvider {
    /**
     * The result is untyped; callers must know its actual type.
     */
    Object getCurrentIndex();
}

package shared;

/**
 * A factory whose kind picks what it makes.
 */
public final class KeyedFactory {
    public final int kind;

    public KeyedFactory(int kind) {
        // kind is set once here and stays fixed for the factory's life.
        this.kind = kind;
    }
}

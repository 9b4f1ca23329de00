package shared;

/**
 * A factory whose kind picks what it makes.
 */
public final class TaggedFactory {
    public final int kind;

    public TaggedFactory(int kind) {
        // kind is set once here and stays fixed for the factory's life.
        this.kind = kind;
    }
}

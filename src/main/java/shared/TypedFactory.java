package shared;

/**
 * A factory whose kind picks what it makes.
 */
public final class TypedFactory {
    public final int kind;

    public TypedFactory(int kind) {
        // kind is fixed at construction and never changes afterwards.
        this.kind = kind;
    }
}

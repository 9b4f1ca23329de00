package shared;

/**
 * A factory whose kind picks what it makes.
 */
public final class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        // kind is fixed at construction and never changes afterwards.
        this.kind = kind;
    }
}

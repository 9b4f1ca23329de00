package tokens;

/**
 * A marker object with a name, for use as a unique token.
 */
public final class NamedToken {
    public final String name;
    public final int kind;

    public NamedToken(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Only the name is printed, so tokens of different kinds can print alike.
        return "<" + name + ">";
    }
}

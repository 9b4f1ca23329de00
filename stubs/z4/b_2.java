// Stand-in for LocaleChanger's resolved pair (persisted locale o, locale in use p) (not served here).
package z4;

public final class b_2 {
    public final Object o;
    public final Object p;

    public b_2(Object persisted, Object inUse) {
        this.o = persisted;
        this.p = inUse;
    }
}

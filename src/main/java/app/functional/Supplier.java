/*
 * Generic supplier interface whose single method get returns a value of type T with no input.
 */
package app.functional;

public interface Supplier<T> {
    T get();
}

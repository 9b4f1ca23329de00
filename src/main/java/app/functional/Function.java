/*
 * Generic one-method interface that maps an input of type F to a result of type T.
 */
package app.functional;

public interface Function<F, T> {
    T apply(F input);
}

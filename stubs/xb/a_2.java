// Stand-in for javax.inject's Provider as the shrunk build names it: gives an instance.
package xb;

public interface a_2<T> {
    T get();
}

// Stand-in for Firebase's ComponentFactory (firebase-components).
package z7;

public interface d_2<T> {
    T a(b_2 container);
}

// Stand-in for Firebase's ComponentContainer (firebase-components): what a component factory builds from.
package z7;

public interface b_2 {
    <T> T get(Class<T> type);
}

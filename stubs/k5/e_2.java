// Stand-in for Google datatransport's BackendRegistry: the backend registered under a name, or null.
package k5;

public interface e_2 {
    l_2 a(String name);
}

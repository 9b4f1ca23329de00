// Stand-in for Firebase's Component (firebase-components): a named factory with its interfaces, dependencies and events.
package z7;

import java.util.Set;

public final class a_2<T> {
    public final String a;
    public final Set<Class<? super T>> b;
    public final Set<Object> c;
    public final int d;
    public final int e;
    public final d_2<T> f;
    public final Set<Class<?>> g;

    public a_2(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies, int instantiation, int type, d_2<T> factory, Set<Class<?>> publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}

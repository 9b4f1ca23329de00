// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components): turns a registrar into its component list.
package z7;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f {
    List<a_2<?>> a(ComponentRegistrar registrar);
}

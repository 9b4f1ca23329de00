/*
 * Takes the components listed by a Firebase ComponentRegistrar and returns them in the same order.
 * Each one whose a field is non-null is replaced by a new a_2 that takes over its other fields but
 * puts a TraceSectionRunner, built from that name and the old component, in the sixth constructor
 * slot.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import z7.a_2;
import z7.f;

public final class TracingComponentRegistrar implements f {
    @Override
    public final List<a_2<?>> a(ComponentRegistrar componentRegistrar) {
        List<a_2<?>> components = new ArrayList<>();
        for (a_2 component : componentRegistrar.getComponents()) {
            String name = component.a;
            // Components whose a field is null are added as they are, with no trace wrapper.
            if (name != null) {
                // named components get a factory wrapped in a trace section
                component = new a_2(name, component.b, component.c, component.d, component.e, new TraceSectionRunner(name, component), component.g);
            }
            // Exactly one entry is added per input component, so the result has the registrar's
            // count and order.
            components.add(component);
        }
        return components;
    }
}

/*
 * Runs a delegated call inside an android.os.Trace section labeled with traceName, so the work
 * appears as a named span in system traces.
 */
package app.tracing;

import android.os.Trace;

import z7.a_2;
import z7.b_2;
import z7.d_2;

public final class TraceSectionRunner implements d_2 {
    public final a_2 component;
    public final String traceName;

    public TraceSectionRunner(String traceName, a_2 component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object a(b_2 componentContainer) {
        String traceName = this.traceName;
        a_2 component = this.component;
        try {
            Trace.beginSection(traceName);
            return component.f.a(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}

// Stand-in for the binder inside androidx.browser's CustomTabsService, as the shrunk build names it (CustomTabsService$a,
// with its service as this$0): the service's answers to the binder's calls.
package androidx.browser.customtabs;

import android.os.Bundle;

import customtabs.ipc.CustomTabsServiceInterface;

public abstract class CustomTabsService$a extends CustomTabsServiceInterface.CustomTabsServiceStub {
    public Service this$0;

    public interface Service {
        Bundle a();

        boolean b();

        int d();

        boolean e();

        boolean f();

        boolean g();

        boolean h();
    }
}

// Stand-in for Firebase's TransportRegistrar (firebase-datatransport): its factory gives a transport that sends nothing, as no event backend is here.
package com.google.firebase.datatransport;

import app.components.Container;

public final class TransportRegistrar {
    public static Object a(Container container) {
        return new Object();
    }
}

/*
 * Resolves the host name google.com and returns its InetAddress, or null when resolution fails;
 * the lookup blocks, so it belongs off the main thread.
 */
package ui.listeners;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class GoogleHostLookup implements Callable {

    @Override
    public Object call() {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName("google.com");
        } catch (UnknownHostException uhe) {
            return null;
        }
        return inetAddress;
    }
}

package customtabs.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

/**
 * The custom tabs callback that a post-message service reports to.
 */
public interface CustomTabsCallbackInterface extends IInterface {
    void postMessage(String message, Bundle extras) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    abstract class CallbackStub extends Binder implements CustomTabsCallbackInterface {
        public CallbackStub() {
            // The descriptor matches ICustomTabsCallback, so both sides of the binder agree.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        /**
         * A local callback as it is; a remote one through androidx.browser's callback proxy.
         */
        public static CustomTabsCallbackInterface asInterface(IBinder binder) {
            // A null binder gives null, not a proxy.
            if (binder == null) {
                return null;
            }
            // In the same process the binder gives back this very stub, with no marshalling.
            IInterface local = binder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
            if (local instanceof CustomTabsCallbackInterface) {
                return (CustomTabsCallbackInterface) local;
            }
            // From another process, calls go through the androidx proxy; postMessage maps to
            // onPostMessage.
            final ICustomTabsCallback remote = ICustomTabsCallback.Stub.asInterface(binder);
            return new CustomTabsCallbackInterface() {
                public void postMessage(String message, Bundle extras) throws RemoteException {
                    remote.onPostMessage(message, extras);
                }

                public void onMessageChannelReady(Bundle extras) throws RemoteException {
                    remote.onMessageChannelReady(extras);
                }

                public IBinder asBinder() {
                    return remote.asBinder();
                }
            };
        }

        public IBinder asBinder() {
            return this;
        }
    }
}

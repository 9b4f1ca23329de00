/*
 * Server-side binder for the post-message service: it decodes two transaction codes and forwards
 * each to the CustomTabsCallbackInterface whose binder arrives in the same parcel. Code 2 reads
 * the callback and an optional Bundle, then calls onMessageChannelReady. Code 3 reads the
 * callback, a message string and an optional Bundle, then calls postMessage. Both cases write
 * no-exception and no return value.
 */
package customtabs.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PostMessageServiceStub extends Binder implements IInterface {
    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel out, int flags) throws RemoteException {
        if (code != IBinder.INTERFACE_TRANSACTION) {
            if (code != 2) {
                if (code != 3) {
                    return super.onTransact(code, data, out, flags);
                }
                data.enforceInterface("android.support.customtabs.IPostMessageService");
                CustomTabsCallbackInterface callbackInterface = CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
                String message = data.readString();
                // A marker int of 0 means no Bundle was sent and null is passed on; any other
                // value means a Bundle follows.
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                callbackInterface.postMessage(message, extras);
                out.writeNoException();
                return true;
            }
            data.enforceInterface("android.support.customtabs.IPostMessageService");
            CustomTabsCallbackInterface callbackInterface = CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
            Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            callbackInterface.onMessageChannelReady(extras);
            out.writeNoException();
            return true;
        }
        // Answers the system's descriptor query with the same string that enforceInterface checks.
        out.writeString("android.support.customtabs.IPostMessageService");
        return true;
    }

    public PostMessageServiceStub() {
        attachInterface(this, "android.support.customtabs.IPostMessageService");
    }
}

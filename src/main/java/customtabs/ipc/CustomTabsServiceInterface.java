/*
 * Binder IPC for the custom tabs service: a client-side proxy packs calls into Parcels and a
 * server-side stub unpacks them by transaction code. Both sides must agree on the descriptor
 * string, the code for each call and the exact order of every read and write, because a Parcel
 * carries no field names and a mismatch reads the wrong bytes. The stub reads a call's arguments,
 * calls a method on the enclosing service reached through CustomTabsService$a.this$0, then writes
 * no-exception followed by the result. The proxy implements only newSession and warmup, sending
 * codes 3 and 2.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService$a;

public interface CustomTabsServiceInterface extends IInterface {
    boolean newSession(CustomTabsCallbackInterface customTabsCallbackInterface) throws RemoteException;

    boolean warmup() throws RemoteException;

     /**
      * Server side: it must be subclassed by CustomTabsService$a, since every case casts this to
      * that class.
      */
     abstract class CustomTabsServiceStub extends Binder implements CustomTabsServiceInterface {
         public static final int DEFAULT_VALUE;

         static {
             DEFAULT_VALUE = 0;
         }

         @Override
         public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
             if (code != IBinder.INTERFACE_TRANSACTION) {
                 boolean result = false;
                 switch (code) {
                     case 2:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         // Consumes the long that the proxy's warmup writes, so the stub's reads
                         // line up with the proxy's writes.
                         data.readLong();
                         // The cast works only when the concrete object is a CustomTabsService$a;
                         // any other subclass gets a ClassCastException here.
                         if (((CustomTabsService$a) this).this$0.h()) {
                             result = true;
                         }
                         reply.writeNoException();
                         // Booleans cross the binder as an int, 1 for true and 0 for false; the
                         // proxy maps any nonzero value back to true.
                         reply.writeInt(result ? 1 : 0);
                         return true;
                     case 3:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface callback = CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
                         // Unlike the other cases, this one calls newSession on the stub object
                         // itself rather than a method of this$0.
                         if (((CustomTabsService$a) this).newSession(callback)) {
                             result = true;
                         }
                         reply.writeNoException();
                         reply.writeInt(result ? 1 : 0);
                         return true;
                     case 4:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
                         // Nullable parcelables use a marker int: 0 means null, any other value
                         // means the object follows and its CREATOR reads it.
                         Uri url = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                         Bundle launchExtras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                         // Reads the trailing typed list of Bundles so that every argument the
                         // caller wrote is consumed in order.
                         data.createTypedArrayList(Bundle.CREATOR);
                         if (((CustomTabsService$a) this).this$0.b()) {
                             result = true;
                         }
                         reply.writeNoException();
                         reply.writeInt(result ? 1 : 0);
                         return true;
                     case 5:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         String commandName = data.readString();
                         Bundle commandArgs = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                         Bundle commandResult = ((CustomTabsService$a) this).this$0.a();
                         reply.writeNoException();
                         // The reply mirrors the argument encoding: a 1 followed by the bundle, or
                         // a lone 0 when this$0.a() returns null, so the caller must check the
                         // marker first.
                         if (commandResult != null) {
                             reply.writeInt(1);
                             // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                             // bundle as a return value.
                             commandResult.writeToParcel(reply, 1);
                         } else {
                             reply.writeInt(0);
                         }
                         return true;
                     case 6:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
                         Bundle visualsBundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                         if (((CustomTabsService$a) this).this$0.f()) {
                             result = true;
                         }
                         reply.writeNoException();
                         reply.writeInt(result ? 1 : 0);
                         return true;
                     case 7:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
                         Uri postMessageOrigin = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                         if (((CustomTabsService$a) this).this$0.e()) {
                             result = true;
                         }
                         reply.writeNoException();
                         reply.writeInt(result ? 1 : 0);
                         return true;
                     case 8:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
                         String message = data.readString();
                         Bundle messageExtras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                         int relationResult = ((CustomTabsService$a) this).this$0.d();
                         reply.writeNoException();
                         // Unlike the boolean cases, the reply carries this$0.d()'s int as it is
                         // rather than a 0 or 1 flag.
                         reply.writeInt(relationResult);
                         return true;
                     case 9:
                         data.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(data.readStrongBinder());
                         // The relation int comes before the origin's null marker; swapping these
                         // reads would take the relation as the marker.
                         int relation = data.readInt();
                         Uri origin = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                         Bundle relationExtras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                         if (((CustomTabsService$a) this).this$0.g()) {
                             result = true;
                         }
                         reply.writeNoException();
                         reply.writeInt(result ? 1 : 0);
                         return true;
                     default:
                         // Codes not listed go to Binder.onTransact, which returns false for codes
                         // it does not handle.
                         return super.onTransact(code, data, reply, flags);
                 }
             } else {
                 // INTERFACE_TRANSACTION is the system's descriptor query; replying with the same
                 // string the proxy writes as its token lets a caller check it reached this
                 // interface.
                 reply.writeString("android.support.customtabs.ICustomTabsService");
                 return true;
             }
         }

         public CustomTabsServiceStub() {
             // attachInterface records this object with the descriptor, so a same-process
             // queryLocalInterface for that descriptor returns the stub directly instead of a
             // proxy.
             attachInterface(this, "android.support.customtabs.ICustomTabsService");
         }

         public final IBinder asBinder() {
             return this;
         }

         public static final class CustomTabsServiceProxy implements CustomTabsServiceInterface {
             /**
              * Binder of the remote service; both proxy methods transact on it with flags 0, so
              * each call blocks until the reply arrives.
              */
             public IBinder remote;

             public CustomTabsServiceProxy(IBinder iBinder) {
                 this.remote = iBinder;
             }

             public final IBinder asBinder() {
                 return this.remote;
             }

             public final boolean newSession(CustomTabsCallbackInterface customTabsCallbackInterface) throws RemoteException {
                 boolean result = false;
                 Parcel data = Parcel.obtain();
                 Parcel reply = Parcel.obtain();
                 try {
                     // The interface token must be written first; the stub's enforceInterface
                     // checks it and throws if the descriptor differs.
                     data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                     // The callback must be a CallbackStub so it can be written as a binder; any
                     // other implementation fails here with ClassCastException.
                     data.writeStrongBinder((CustomTabsCallbackInterface.CallbackStub) customTabsCallbackInterface);
                     // Code 3 matches the stub's case 3, which turns the binder back into a
                     // callback and calls newSession.
                     this.remote.transact(3, data, reply, 0);
                     // readException rethrows here any exception the stub reported, before the
                     // result int is read; the stub's writeNoException lets it pass.
                     reply.readException();
                     if (reply.readInt() != 0) {
                         result = true;
                     }
                     return result;
                 } finally {
                     // Both parcels come from Parcel's pool and are recycled in finally, whether
                     // transact returns or throws.
                     reply.recycle();
                     data.recycle();
                 }
             }

             public final boolean warmup() throws RemoteException {
                 Parcel data = Parcel.obtain();
                 Parcel reply = Parcel.obtain();
                 boolean result = false;
                 try {
                     data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                     // Writes a long of 0 that the stub's case 2 reads, keeping both sides' parcel
                     // layout the same.
                     data.writeLong(0);
                     this.remote.transact(2, data, reply, 0);
                     reply.readException();
                     if (reply.readInt() != 0) {
                         result = true;
                     }
                     return result;
                 } finally {
                     reply.recycle();
                     data.recycle();
                 }
             }
         }
     }
}

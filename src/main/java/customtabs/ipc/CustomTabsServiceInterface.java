package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService$a;

/**
 * Binder interface with client methods only for newSession and warmup. The stub below also answers
 * codes 4 to 9.
 */
public interface CustomTabsServiceInterface extends IInterface {
    boolean newSession(CustomTabsCallbackInterface customTabsCallbackInterface) throws RemoteException;

    boolean warmup() throws RemoteException;

     /**
      * Each handled code checks the token, reads arguments in the order the caller wrote them,
      * writes the no-exception header, then writes the result.
      */
     abstract class CustomTabsServiceStub extends Binder implements CustomTabsServiceInterface {
         public static final int DEFAULT_VALUE;

         static {
             DEFAULT_VALUE = 0;
         }

         @Override
         public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
             // INTERFACE_TRANSACTION only asks for the descriptor, which must match the token
             // enforced in every case.
             if (code != IBinder.INTERFACE_TRANSACTION) {
                 boolean result = false;
                 switch (code) {
                     case 2:
                         // enforceInterface throws if the caller wrote a different token, so a
                         // mismatched client fails before any argument is read.
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         // Code 2 carries one long, matching what warmup writes. The reply is an
                         // int, 1 for true and 0 for false.
                         parcel.readLong();
                         // Dispatch assumes this object is a CustomTabsService$a, and any other
                         // subclass fails the cast.
                         if (((CustomTabsService$a) this).this$0.h()) {
                             result = true;
                         }
                         parcel2.writeNoException();
                         parcel2.writeInt(result ? 1 : 0);
                         return true;
                     case 3:
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface callback = CustomTabsCallbackInterface.CallbackStub.asInterface(parcel.readStrongBinder());
                         if (((CustomTabsService$a) this).newSession(callback)) {
                             result = true;
                         }
                         parcel2.writeNoException();
                         parcel2.writeInt(result ? 1 : 0);
                         return true;
                     case 4:
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(parcel.readStrongBinder());
                         // Each optional Uri or Bundle is preceded by an int flag. Zero means
                         // null, and nothing else follows for that value.
                         Uri createFromParcel = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                         Bundle createFromParcel2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                         parcel.createTypedArrayList(Bundle.CREATOR);
                         if (((CustomTabsService$a) this).this$0.b()) {
                             result = true;
                         }
                         parcel2.writeNoException();
                         parcel2.writeInt(result ? 1 : 0);
                         return true;
                     case 5:
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         String readString = parcel.readString();
                         Bundle createFromParcel3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                         // Code 5 replies with a presence int followed by the Bundle, or with a
                         // single 0 when there is none.
                         Bundle bundle2 = ((CustomTabsService$a) this).this$0.a();
                         parcel2.writeNoException();
                         if (bundle2 != null) {
                             parcel2.writeInt(1);
                             // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                             bundle2.writeToParcel(parcel2, 1);
                         } else {
                             parcel2.writeInt(0);
                         }
                         return true;
                     case 6:
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(parcel.readStrongBinder());
                         Bundle createFromParcel4 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                         if (((CustomTabsService$a) this).this$0.f()) {
                             result = true;
                         }
                         parcel2.writeNoException();
                         parcel2.writeInt(result ? 1 : 0);
                         return true;
                     case 7:
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(parcel.readStrongBinder());
                         Uri createFromParcel5 = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                         if (((CustomTabsService$a) this).this$0.e()) {
                             result = true;
                         }
                         parcel2.writeNoException();
                         parcel2.writeInt(result ? 1 : 0);
                         return true;
                     case 8:
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(parcel.readStrongBinder());
                         String readString2 = parcel.readString();
                         Bundle createFromParcel6 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                         // Code 8 returns the int from d() unchanged rather than a 1 or 0.
                         int relationResult = ((CustomTabsService$a) this).this$0.d();
                         parcel2.writeNoException();
                         parcel2.writeInt(relationResult);
                         return true;
                     case 9:
                         parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                         CustomTabsCallbackInterface.CallbackStub.asInterface(parcel.readStrongBinder());
                         int readInt = parcel.readInt();
                         Uri createFromParcel7 = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                         Bundle createFromParcel8 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                         if (((CustomTabsService$a) this).this$0.g()) {
                             result = true;
                         }
                         parcel2.writeNoException();
                         parcel2.writeInt(result ? 1 : 0);
                         return true;
                     default:
                         // Unknown codes fall through to Binder's default handling.
                         return super.onTransact(code, parcel, parcel2, flags);
                 }
             } else {
                 parcel2.writeString("android.support.customtabs.ICustomTabsService");
                 return true;
             }
         }

         public CustomTabsServiceStub() {
             attachInterface(this, "android.support.customtabs.ICustomTabsService");
         }

         public final IBinder asBinder() {
             return this;
         }

         public static final class CustomTabsServiceProxy implements CustomTabsServiceInterface {
             public IBinder remote;

             public CustomTabsServiceProxy(IBinder iBinder) {
                 this.remote = iBinder;
             }

             public final IBinder asBinder() {
                 return this.remote;
             }

             public final boolean newSession(CustomTabsCallbackInterface customTabsCallbackInterface) throws RemoteException {
                 boolean z = false;
                 // Both parcels come from the pool and are recycled in finally, even when transact
                 // or readException throws.
                 Parcel obtain = Parcel.obtain();
                 Parcel obtain2 = Parcel.obtain();
                 try {
                     obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                     // The callback is cast to CallbackStub before it is written, so any other
                     // implementation fails here.
                     obtain.writeStrongBinder((CustomTabsCallbackInterface.CallbackStub) customTabsCallbackInterface);
                     // Flags 0 makes this a two-way call that waits for the reply.
                     this.remote.transact(3, obtain, obtain2, 0);
                     // readException must come first: it consumes the header the stub writes and
                     // rethrows any remote exception.
                     obtain2.readException();
                     if (obtain2.readInt() != 0) {
                         z = true;
                     }
                     return z;
                 } finally {
                     obtain2.recycle();
                     obtain.recycle();
                 }
             }

             public final boolean warmup() throws RemoteException {
                 Parcel obtain = Parcel.obtain();
                 Parcel obtain2 = Parcel.obtain();
                 boolean z = false;
                 try {
                     obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                     // The long 0 fills the slot the stub reads for code 2.
                     obtain.writeLong(0);
                     this.remote.transact(2, obtain, obtain2, 0);
                     obtain2.readException();
                     if (obtain2.readInt() != 0) {
                         z = true;
                     }
                     return z;
                 } finally {
                     obtain2.recycle();
                     obtain.recycle();
                 }
             }
         }
     }
}

/*
 * Binder that takes incoming result calls for a ResultReceiver. attachInterface registers this
 * object under the interface descriptor, so callers in the same process get it directly.
 * onTransact answers the interface query with the descriptor, and for code 1 it unpacks a result
 * code and an optional Bundle and passes them to the receiver.
 */
package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ReceiverBinder extends Binder implements ReceiverInterface {
   public static final int DEFAULT_VALUE = 0;
   public final ResultReceiver receiver;

   public ReceiverBinder(ResultReceiver receiver) {
      this.receiver = receiver;
      this.attachInterface(this, ReceiverInterface.DESCRIPTOR);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = ReceiverInterface.DESCRIPTOR;
      boolean handled = false;
      // Codes 1 to 16777215 are the range apps may use for their own calls, and those calls carry
      // the interface token that is checked here.
      if (code >= 1 && code <= 16777215) {
         data.enforceInterface(descriptor);
      }

      // 1598968902 is the interface transaction: answer with the descriptor
      if (code == 1598968902) {
         reply.writeString(descriptor);
         handled = true;
      } else if (code != 1) {
         handled = super.onTransact(code, data, reply, flags);
      } else {
         // Reads in the order the caller wrote: the int result code, then a flag int where 0 means
         // no Bundle follows.
         int resultCode = data.readInt();
         Bundle bundle = null;
         if (data.readInt() != 0) {
            bundle = Bundle.CREATOR.createFromParcel(data);
         }

         ResultReceiver receiver = this.receiver;
         receiver.a(resultCode, bundle);

         handled = true;
      }

      return handled;
   }
}

/*
 * The second binder contract of the clid service has two calls. sendIntent carries an intent from
 * the client, and getClidList returns the clid items. As in the first version, Stub serves the
 * calls and Proxy makes them, and the two must agree on DESCRIPTOR and the codes. An intent
 * travels as a presence flag and then its parcelled form, so null can be sent. Both proxy calls
 * pass flag 0 to transact, so each waits for the service's reply.
 */
package ru.yandex.common.clid;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** The second version of the clid service's binder interface: it also takes the caller's intent. */
public interface IClidServiceV2 extends IInterface {

    void sendIntent(Intent intent) throws RemoteException;

    List getClidList() throws RemoteException;

    abstract class Stub extends Binder implements IClidServiceV2 {
        static final String DESCRIPTOR = "ru.yandex.common.clid.IClidServiceV2";
        static final int TRANSACTION_sendIntent = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * The codes follow the order of the calls: sendIntent is FIRST_CALL_TRANSACTION and
         * getClidList the next. Reordering them on one side only would make each side run the
         * other call.
         */
        static final int TRANSACTION_getClidList = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_sendIntent:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the flag the proxy wrote: nonzero means a parcelled Intent follows,
                    // zero means the call carries null.
                    sendIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getClidList:
                    data.enforceInterface(DESCRIPTOR);
                    List result = getClidList();
                    reply.writeNoException();
                    // The list goes back after the no-exception marker, in the order the proxy
                    // reads them.
                    reply.writeList(result);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Calls a service of another process through its binder. */
        public static class Proxy implements IClidServiceV2 {
            /**
             * Must be set before a call is made.
             */
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendIntent(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (intent != null) {
                        // Flag 1 tells the stub that an Intent follows. A null intent writes only
                        // 0, and the stub then passes null to sendIntent.
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 makes this a blocking call that waits for the reply, not a one-way
                    // one.
                    remote.transact(TRANSACTION_sendIntent, data, reply, 0);
                    // Rethrows an exception the service wrote; nothing else is read, as sendIntent
                    // returns nothing.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List getClidList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getClidList, data, reply, 0);
                    reply.readException();
                    // ClidItem's class loader is needed to rebuild the parcelled items.
                    return reply.readArrayList(ClidItem.class.getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

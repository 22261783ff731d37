/*
 * A binder contract for a single call, getClids. Stub answers it in the service's process, and
 * Proxy makes it from a client's process. Both sides must use the same DESCRIPTOR and transaction
 * code. The proxy writes the token that the stub's enforceInterface checks. The reply holds an
 * exception marker and then the list.
 */
package ru.yandex.common.clid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** The first version of the clid service's binder interface: it hands out the bar's clid items. */
public interface IClidService extends IInterface {

    List getClids() throws RemoteException;

    abstract class Stub extends Binder implements IClidService {
        static final String DESCRIPTOR = "ru.yandex.common.clid.IClidService";
        /**
         * FIRST_CALL_TRANSACTION is the lowest code for an interface's own calls; the proxy sends
         * this same value.
         */
        static final int TRANSACTION_getClids = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Lets queryLocalInterface return this object to callers in the same process, so they
            // skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getClids) {
                data.enforceInterface(DESCRIPTOR);
                List result = getClids();
                reply.writeNoException();
                reply.writeList(result);
                return true;
            }
            // Any other code goes to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /** Calls a service of another process through its binder. */
        public static class Proxy implements IClidService {
            /**
             * Must be set before a call is made.
             */
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public List getClids() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getClids, data, reply, 0);
                    // Rethrows an exception that the service wrote into the reply.
                    // writeNoException on the stub side means a normal answer.
                    reply.readException();
                    // ClidItem's class loader is needed so the parcelled items can be rebuilt in
                    // this process.
                    return reply.readArrayList(ClidItem.class.getClassLoader());
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // reading throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

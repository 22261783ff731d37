package com.yandex.promolib.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.yandex.promolib.YPLConfiguration;

/**
 * Stand-in for the maker's old promo library's service interface (an AIDL interface, not in the
 * tree): a client app starts up with, and reports to, the promo service. Calls stay in the
 * process; no parcel crosses a process boundary.
 */
public interface IYPLService extends IInterface {
    void startUp(YPLConfiguration config, Bundle args) throws RemoteException;

    void report(YPLConfiguration config, Bundle args) throws RemoteException;

    /** The service's side of the interface. */
    abstract class Stub extends Binder implements IYPLService {
        /** The service of the binder that a bind hands over; in this process the binder is the service. */
        public static IYPLService asInterface(IBinder obj) {
            return obj instanceof IYPLService ? (IYPLService) obj : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Base binding shared by AssignmentMRCBinding, DriveMRCBinding and RideMRCBinding, which extend it
 * and call its constructor. Its native methods cover setup through the API key, account and client
 * identifiers. They also cover the lifecycle hooks onResume and onPause, creation of a sensors
 * manager, access to storage, the version string, and a service URL lookup that answers through a
 * listener. Non-fatal errors reach Java through subscribeOnNonFatalErrors, and the Subscription
 * field turns each such listener into a native one.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.MRC;
import com.yandex.mrc.NonFatalErrorsListener;
import com.yandex.mrc.SensorsManager;
import com.yandex.mrc.StorageManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.subscription.Subscription;

public class MRCBinding implements MRC {
    /**
     * Private, so subclasses cannot read it; they only pass the handle up through super.
     */
    private final NativeObject nativeObject;

    public MRCBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void setApiKey(String apiKey);

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    @Override
    public native SensorsManager createSensorsManager();

    @Override
    public native void subscribeOnNonFatalErrors(NonFatalErrorsListener listener);

    @Override
    public native void unsubscribeFromNonFatalErrors(NonFatalErrorsListener listener);

    @Override
    public native void setAccount(Account account);

    @Override
    public native StorageManager getStorageManager();

    @Override
    public native String getVersion();

    @Override
    public native void setClientIdentifiers(String deviceId, String deviceName);

    @Override
    public native void getServiceUrl(MRC.ServiceUrlListener listener);

    private static native NativeObject createNonFatalErrorsListener(NonFatalErrorsListener listener);

    private Subscription<NonFatalErrorsListener> nonFatalErrorsListenerSubscription = new Subscription<NonFatalErrorsListener>() {
        @Override
        public NativeObject createNativeListener(NonFatalErrorsListener listener) {
            return createNonFatalErrorsListener(listener);
        }
    };

}

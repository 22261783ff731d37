/*
 * Native-backed manager of rides. It lists stored rides, lets callers watch ride changes, and
 * starts new driving sessions in two forms, a plain one and a targets one, both of which report
 * through a CreateDrivingSessionListener. Two Subscription fields turn Java listeners into native
 * ones, one for RidesListener and one for CreateDrivingSessionListener, and each delegates to its
 * own static native factory.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.CreateDrivingSessionListener;
import com.yandex.mrc.Ride;
import com.yandex.mrc.RideManager;
import com.yandex.mrc.RidesListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class RideManagerBinding implements RideManager {
    private final NativeObject nativeObject;

    public RideManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void subscribe(RidesListener listener);

    @Override
    public native void unsubscribe(RidesListener listener);

    @Override
    public native List<Ride> getRides();

    /**
     * Returns nothing, so the caller gets the created session only through the listener.
     */
    @Override
    public native void newDrivingSession(CreateDrivingSessionListener listener);

    @Override
    public native void newTargetsDrivingSession(CreateDrivingSessionListener listener);

    /**
     * Factory for the creation-listener wrapper; the field below calls it.
     */
    private static native NativeObject createCreateDrivingSessionListener(CreateDrivingSessionListener listener);

    private Subscription<CreateDrivingSessionListener> createDrivingSessionListenerSubscription = new Subscription<CreateDrivingSessionListener>() {
        @Override
        public NativeObject createNativeListener(CreateDrivingSessionListener listener) {
            return createCreateDrivingSessionListener(listener);
        }
    };

    private static native NativeObject createRidesListener(RidesListener listener);

    private Subscription<RidesListener> ridesListenerSubscription = new Subscription<RidesListener>() {
        @Override
        public NativeObject createNativeListener(RidesListener listener) {
            return createRidesListener(listener);
        }
    };

}

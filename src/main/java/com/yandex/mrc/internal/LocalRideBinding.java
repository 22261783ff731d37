/*
 * Java face of a ride stored on the device. It exposes its identifier, validity, summary, local
 * photo count and storage error. Paged requests for track points and photos take a listener, a
 * start index and a count, and return a RideResultsRequestSession. Two subscription fields convert
 * Java listeners into native listener objects, one for LocalRideListener and one for
 * RideResultsRequestSession.Listener, each through its own private static factory.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.BriefRideInfo;
import com.yandex.mrc.LocalRide;
import com.yandex.mrc.LocalRideIdentifier;
import com.yandex.mrc.LocalRideListener;
import com.yandex.mrc.RideResultsRequestSession;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class LocalRideBinding implements LocalRide
{
    private final NativeObject nativeObject;

    /**
     * Native factory for ride change listeners, called only from localRideListenerSubscription.
     */
    private native static NativeObject createLocalRideListener(LocalRideListener listener);

    /**
     * Native factory for paged result listeners, called only from listenerSubscription.
     */
    private native static NativeObject createListener(RideResultsRequestSession.Listener listener);
    public LocalRideBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native LocalRideIdentifier id();

    @Override
    public native boolean isValid();

    @Override
    public native BriefRideInfo getBriefRideInfo();

    @Override
    public native int getLocalPhotosCount();

    /**
     * fromPoint and count go to native code unchanged, with no bounds check on the Java side;
     * getPhotos follows the same pattern.
     */
    @Override
    public native RideResultsRequestSession getTrack(RideResultsRequestSession.Listener listener, int fromPoint, int count);

    @Override
    public native RideResultsRequestSession getPhotos(RideResultsRequestSession.Listener listener, int fromPhoto, int count);

    @Override
    public native com.yandex.runtime.Error getStorageError();

    private Subscription<LocalRideListener> localRideListenerSubscription =
        new Subscription<LocalRideListener>() {
            @Override
            public NativeObject createNativeListener(final LocalRideListener listener) {
                return createLocalRideListener(listener);
            }
        };

    @Override
    public native void subscribe(LocalRideListener listener);

    @Override
    public native void unsubscribe(LocalRideListener listener);

    /**
     * Its hook converts RideResultsRequestSession.Listener objects into native listeners by
     * calling createListener.
     */
    private Subscription<RideResultsRequestSession.Listener> listenerSubscription =
        new Subscription<RideResultsRequestSession.Listener>() {
            @Override
            public NativeObject createNativeListener(final RideResultsRequestSession.Listener listener) {
                return createListener(listener);
            }
        };
}

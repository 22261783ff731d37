/*
 * Native-backed view of one recorded ride: its id, start time, duration, photo count and any
 * storage error. Track points and photos are fetched in pages through getTrack and getPhotos, and
 * each returns a RideResultsRequestSession that can be cancelled. Two Subscription fields convert
 * Java listeners into native ones: one for RideListener and one for the result listener type.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mrc.Ride;
import com.yandex.mrc.RideListener;
import com.yandex.mrc.RideResultsRequestSession;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class RideBinding implements Ride {
    private final NativeObject nativeObject;

    public RideBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native String getId();

    @Override
    public native void subscribe(RideListener listener);

    @Override
    public native void unsubscribe(RideListener listener);

    /**
     * Boxed Long rather than long, so callers must allow for null.
     */
    @Override
    public native Long getStarted();

    @Override
    public native LocalizedValue getDuration();

    /**
     * offset and limit page the results, which are delivered to the listener; the returned session
     * can cancel the request.
     */
    @Override
    public native RideResultsRequestSession getTrack(RideResultsRequestSession.Listener listener, int offset, int limit);

    @Override
    public native long getPhotosCount();

    @Override
    public native RideResultsRequestSession getPhotos(RideResultsRequestSession.Listener listener, int offset, int limit);

    @Override
    public native com.yandex.runtime.Error getStorageError();

    private static native NativeObject createRideListener(RideListener listener);

    private Subscription<RideListener> rideListenerSubscription = new Subscription<RideListener>() {
        @Override
        public NativeObject createNativeListener(RideListener listener) {
            return createRideListener(listener);
        }
    };

    private static native NativeObject createListener(RideResultsRequestSession.Listener listener);

    private Subscription<RideResultsRequestSession.Listener> listenerSubscription = new Subscription<RideResultsRequestSession.Listener>() {
        @Override
        public NativeObject createNativeListener(RideResultsRequestSession.Listener listener) {
            return createListener(listener);
        }
    };

}

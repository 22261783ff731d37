/*
 * Native-backed TrackingObject whose zoom level, metadata, selection and current surface object
 * are all native calls. Listeners follow the same scheme as the surface bindings. A static factory
 * wraps a TrackingObjectListener as a NativeObject, and trackingObjectListenerSubscription calls
 * it from createNativeListener.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadata;
import com.yandex.metrokit.scheme_window.surface.TrackingObject;
import com.yandex.metrokit.scheme_window.surface.TrackingObjectListener;
import com.yandex.metrokit.scheme_window.surface.ZoomLevel;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class TrackingObjectBinding implements TrackingObject {

    /**
     * Public path to the private native factory, called by the subscription's override below.
     */
    public static NativeObject toNativeTrackingObjectListener(TrackingObjectListener listener) {
        return createTrackingObjectListener(listener);
    }

    private static native NativeObject createTrackingObjectListener(TrackingObjectListener listener);


    /**
     * Subscription for TrackingObjectListener in which only createNativeListener is overridden,
     * turning each listener into a native object.
     */
    protected Subscription<TrackingObjectListener> trackingObjectListenerSubscription = new Subscription<TrackingObjectListener>() {
        @Override
        public NativeObject createNativeListener(TrackingObjectListener listener) {
            return toNativeTrackingObjectListener(listener);
        }
    };

    private final NativeObject nativeObject;

    public TrackingObjectBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void addListener(TrackingObjectListener listener);
    @Override
    public native SurfaceObject getCurrentSurfaceObject();
    @Override
    public native SurfaceObjectSchemeMetadata getTrackingMetadata();
    @Override
    public native ZoomLevel getZoomLevel();
    @Override
    public native boolean isIsSelected();
    @Override
    public native void removeListener(TrackingObjectListener listener);
    /**
     * Takes the new state plus an Animation, with the same signature as
     * SchemeSurfaceObjectBinding's setSelected.
     */
    @Override
    public native void setSelected(boolean isSelected, Animation animation);
}

/*
 * Native-backed Surface in which every interface method is native, covering listeners, tracking,
 * the scheme and user collections, bounding box, hit testing and validity. For listeners, a static
 * factory turns a SurfaceListener into a NativeObject. The surfaceListenerSubscription field
 * routes its createNativeListener through that factory.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.SchemeObjectCollection;
import com.yandex.metrokit.scheme_window.surface.Surface;
import com.yandex.metrokit.scheme_window.surface.SurfaceListener;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection;
import com.yandex.metrokit.scheme_window.surface.TrackingObject;
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SurfaceBinding implements Surface {

    /**
     * Public entry to the private native factory, so the subscription below and other code can get
     * a native wrapper for a listener.
     */
    public static NativeObject toNativeSurfaceListener(SurfaceListener listener) {
        return createSurfaceListener(listener);
    }

    private static native NativeObject createSurfaceListener(SurfaceListener listener);


    /**
     * Anonymous Subscription whose only override builds native listeners through
     * toNativeSurfaceListener. It is protected so subclasses can reach it.
     */
    protected Subscription<SurfaceListener> surfaceListenerSubscription = new Subscription<SurfaceListener>() {
        @Override
        public NativeObject createNativeListener(SurfaceListener listener) {
            return toNativeSurfaceListener(listener);
        }
    };

    private final NativeObject nativeObject;

    public SurfaceBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void addListener(SurfaceListener listener);
    @Override
    public native TrackingSurfaceObject addTrackingObject(TrackingObject trackingObject);
    @Override
    public native Box getBbox();
    @Override
    public native SchemeObjectCollection getSchemeCollection();
    @Override
    public native SurfaceObjectCollection getUserCollection();
    @Override
    public native SurfaceObject hitTest(Point point);
    @Override
    public native boolean isValid();
    @Override
    public native void removeListener(SurfaceListener listener);
    /**
     * There are two overloads: this one takes only a station id, and the next also takes a source
     * string.
     */
    @Override
    public native TrackingObject trackStation(String stationId);
    @Override
    public native TrackingObject trackStation(String stationId, String source);
}

/*
 * Implements WalkManager as a thin Java face over a native object. Every interface method is
 * declared native, so placemark queries, edits, image fetches and walk-listener subscriptions all
 * run in native code against the handle given to the constructor. The edit methods hand back a
 * PlacemarkEditSession and report through the listener passed in. A Subscription turns each
 * WalkListener into a native listener object.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mrc.ImageResponseListener;
import com.yandex.mrc.ObjectType;
import com.yandex.mrc.PinObject;
import com.yandex.mrc.PlacemarkEditSession;
import com.yandex.mrc.WalkListener;
import com.yandex.mrc.WalkManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class WalkManagerBinding implements WalkManager {
    /**
     * Native peer handle; it is final, so a binding stays tied to one native object for its whole
     * lifetime.
     */
    private final NativeObject nativeObject;

    public WalkManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void subscribe(WalkListener listener);

    @Override
    public native void unsubscribe(WalkListener listener);

    @Override
    public native java.util.List<PinObject> getPlacemarks();

    @Override
    public native long getPlacemarksCount();

    /**
     * Angle is a boxed Float and may be null, while scale is a primitive float and always carries
     * a value; addPlacemark splits the two the same way.
     */
    @Override
    public native PlacemarkEditSession updatePlacemarkWithImage(
        long id,
        Point location,
        Point anchor,
        Float angle,
        float scale,
        ObjectType type,
        String title,
        String imageId,
        PlacemarkEditSession.PlacemarkEditListener listener);

    @Override
    public native PlacemarkEditSession updatePlacemark(
        long id,
        Point location,
        ObjectType type,
        String title,
        PlacemarkEditSession.PlacemarkEditListener listener);

    @Override
    public native PlacemarkEditSession removePlacemark(
        long id, PlacemarkEditSession.PlacemarkEditListener listener
    );

    @Override
    public native PlacemarkEditSession addPlacemark(
        Point location,
        Point anchor,
        Float angle,
        float scale,
        ObjectType type,
        String title,
        String imageId,
        PlacemarkEditSession.PlacemarkEditListener listener);

    @Override
    public native void fetchPlacemarkImage(long id, ImageResponseListener listener);

    /**
     * Builds the native counterpart of each WalkListener through createWalkListener.
     */
    private Subscription<WalkListener> walkListenerSubscription = new Subscription<WalkListener>() {
        @Override
        public NativeObject createNativeListener(WalkListener listener) {
            return createWalkListener(listener);
        }
    };

    private static native NativeObject createWalkListener(WalkListener listener);
}

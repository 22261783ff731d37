/*
 * Entry point that forwards every placemark operation to one native manager. It converts local and
 * server identifiers to and from strings, and starts create, delete and load operations that each
 * return a cancellable session. It also lists local placemarks, reports counts and manages
 * WalkListener subscriptions. Besides the native handle, its only Java state is the subscription
 * helper that turns a WalkListener into a native listener.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mrc.walk.CreatePlacemarkSession;
import com.yandex.mrc.walk.DeleteLocalPlacemarkSession;
import com.yandex.mrc.walk.DeleteServerPlacemarkSession;
import com.yandex.mrc.walk.LocalPlacemark;
import com.yandex.mrc.walk.LocalPlacemarkIdentifier;
import com.yandex.mrc.walk.PlacemarkData;
import com.yandex.mrc.walk.PlacemarkImage;
import com.yandex.mrc.walk.ServerPlacemarkIdentifier;
import com.yandex.mrc.walk.ServerPlacemarksLoadingSession;
import com.yandex.mrc.walk.WalkListener;
import com.yandex.mrc.walk.WalkManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class WalkManagerBinding implements WalkManager {

    private static native NativeObject createWalkListener(WalkListener listener);

    /**
     * Adapter whose createNativeListener wraps a WalkListener through the static native
     * createWalkListener; subscribe and unsubscribe are native, and no Java code shown here calls
     * the adapter directly.
     */
    private Subscription<WalkListener> walkListenerSubscription =
    new Subscription<WalkListener>() {
        @Override
        public NativeObject createNativeListener(WalkListener listener) {
            return createWalkListener(listener);
        }
    };

    private final NativeObject nativeObject;

    public WalkManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Counterpart of serializeLocalPlacemarkId: it takes a string and returns a local identifier.
     */
    @Override
    native public LocalPlacemarkIdentifier deserializeLocalPlacemarkId(String serializedPlacemarkId);

    @Override
    native public String serializeLocalPlacemarkId(LocalPlacemarkIdentifier id);

    /**
     * Counterpart of serializeServerPlacemarkId: it takes a string and returns a server
     * identifier.
     */
    @Override
    native public ServerPlacemarkIdentifier deserializeServerPlacemarkId(String serializedPlacemarkId);

    @Override
    native public String serializeServerPlacemarkId(ServerPlacemarkIdentifier id);

    @Override
    native public CreatePlacemarkSession createPlacemark(PlacemarkData.FeedbackType feedbackType, Geometry geometry, String indoorLevelId, List<PlacemarkImage> placemarkImages, CreatePlacemarkSession.CreatePlacemarkListener listener);

    @Override
    native public DeleteLocalPlacemarkSession deleteLocalPlacemark(LocalPlacemarkIdentifier placemarkId, DeleteLocalPlacemarkSession.DeleteLocalPlacemarkListener listener);

    @Override
    native public DeleteServerPlacemarkSession deleteServerPlacemark(ServerPlacemarkIdentifier placemarkId, DeleteServerPlacemarkSession.DeleteServerPlacemarkListener listener);

    /**
     * afterPlacemark, limit and offset are passed unchanged to native code together with the
     * listener; the returned session can cancel the load.
     */
    @Override
    native public ServerPlacemarksLoadingSession loadServerPlacemarks(ServerPlacemarkIdentifier afterPlacemark, int limit, int offset, ServerPlacemarksLoadingSession.ServerPlacemarksListener listener);

    @Override
    native public List<LocalPlacemark> getLocalPlacemarks();

    @Override
    native public long getPlacemarksCount();

    @Override
    native public long getPlacemarkImagesCount();

    @Override
    native public void subscribe(WalkListener listener);

    @Override
    native public void unsubscribe(WalkListener listener);

    @Override
    native public boolean isValid();
}

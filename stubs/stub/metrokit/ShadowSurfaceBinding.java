// Stand-in for the maker's native scheme renderer (not rebuilt): a surface that draws nothing. It
// holds the user's placemarks; no scheme object is drawn, so hit tests find none.
package stub.metrokit;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.SchemeObjectCollection;
import com.yandex.metrokit.scheme_window.surface.SurfaceListener;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection;
import com.yandex.metrokit.scheme_window.surface.TrackingObject;
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.internal.SchemeObjectCollectionBinding;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceBinding;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceObjectCollectionBinding;
import com.yandex.metrokit.scheme_window.surface.internal.TrackingObjectBinding;
import com.yandex.metrokit.scheme_window.surface.internal.TrackingSurfaceObjectBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SurfaceBinding.class, callNativeMethodsByDefault = true)
public class ShadowSurfaceBinding {
    private final SchemeObjectCollection schemeObjects = new SchemeObjectCollectionBinding(Native.handle(null));
    private final SurfaceObjectCollection userObjects = new SurfaceObjectCollectionBinding(Native.handle(new ShadowSurfaceObjectBinding.Placed()));

    @Implementation
    protected static NativeObject createSurfaceListener(SurfaceListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected void addListener(SurfaceListener listener) {
    }

    @Implementation
    protected void removeListener(SurfaceListener listener) {
    }

    @Implementation
    protected TrackingSurfaceObject addTrackingObject(TrackingObject trackingObject) {
        ShadowSurfaceObjectBinding.Placed placed = new ShadowSurfaceObjectBinding.Placed();
        placed.tracked = trackingObject;
        return new TrackingSurfaceObjectBinding(Native.handle(placed));
    }

    @Implementation
    protected Box getBbox() {
        return new Box(new Point(0, 0), new Point(0, 0));
    }

    @Implementation
    protected SchemeObjectCollection getSchemeCollection() {
        return schemeObjects;
    }

    @Implementation
    protected SurfaceObjectCollection getUserCollection() {
        return userObjects;
    }

    @Implementation
    protected SurfaceObject hitTest(Point point) {
        return null;
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected TrackingObject trackStation(String stationId) {
        return new TrackingObjectBinding(Native.handle(stationId));
    }

    @Implementation
    protected TrackingObject trackStation(String stationId, String source) {
        return trackStation(stationId);
    }
}

// Stand-in for the maker's native scheme renderer (not rebuilt): a collection of user objects
// (placemarks and nested collections) on a surface.
package stub.metrokit;

import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectUserPayload;
import com.yandex.metrokit.scheme_window.surface.internal.PlacemarkSurfaceObjectBinding;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceObjectCollectionBinding;
import com.yandex.runtime.image.ImageProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = SurfaceObjectCollectionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSurfaceObjectCollectionBinding extends ShadowSurfaceObjectBinding {
    private final List<SurfaceObject> objects = new ArrayList<>();

    @Implementation
    protected SurfaceObjectCollection addCollection(float z) {
        Placed placed = new Placed();
        placed.z = z;
        SurfaceObjectCollection collection = new SurfaceObjectCollectionBinding(Native.handle(placed));
        objects.add(collection);
        return collection;
    }

    @Implementation
    protected PlacemarkSurfaceObject addPlacemark(ImageProvider image, Point anchor, Point position, float z,
            PlacemarkSurfaceObject.ScaleMode scaleMode, boolean isVisible, float rotation) {
        return addPlacemark(image, anchor, position, z, scaleMode, isVisible, rotation, null);
    }

    @Implementation
    protected PlacemarkSurfaceObject addPlacemark(ImageProvider image, Point anchor, Point position, float z,
            PlacemarkSurfaceObject.ScaleMode scaleMode, boolean isVisible, float rotation,
            SurfaceObjectUserPayload userPayload) {
        Placed placed = new Placed();
        placed.image = image;
        placed.anchor = anchor;
        placed.position = position;
        placed.z = z;
        placed.payload = userPayload;
        PlacemarkSurfaceObject placemark = new PlacemarkSurfaceObjectBinding(Native.handle(placed));
        objects.add(placemark);
        return placemark;
    }

    /**
     * The topmost placemark within reach of the point that carries a payload (the ad placemarks);
     * the selection pins carry none and leave the tap to the station under them.
     */
    SurfaceObject hitTest(Point point, double reach) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            Placed placed = Native.of(objects.get(i));
            if (placed.payload != null
                    && Math.hypot(placed.position.getX() - point.getX(), placed.position.getY() - point.getY()) <= reach) {
                return objects.get(i);
            }
        }
        return null;
    }

    @Implementation
    protected void clear() {
        objects.clear();
    }

    @Implementation
    protected void remove(SurfaceObject object) {
        objects.remove(object);
    }
}

// Stand-in for the maker's native scheme renderer (not rebuilt): a surface object seen as one of
// its kinds, or null where it is not of that kind.
package stub.metrokit;

import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SchemeSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectConverter;
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SurfaceObjectConverter.class, callNativeMethodsByDefault = true)
public class ShadowSurfaceObjectConverter {
    @Implementation
    protected static SchemeSurfaceObject asSchemeSurfaceObject(SurfaceObject object) {
        return object instanceof SchemeSurfaceObject ? (SchemeSurfaceObject) object : null;
    }

    @Implementation
    protected static PlacemarkSurfaceObject asPlacemarkSurfaceObject(SurfaceObject object) {
        return object instanceof PlacemarkSurfaceObject ? (PlacemarkSurfaceObject) object : null;
    }

    @Implementation
    protected static SurfaceObjectCollection asSurfaceObjectCollection(SurfaceObject object) {
        return object instanceof SurfaceObjectCollection ? (SurfaceObjectCollection) object : null;
    }

    @Implementation
    protected static TrackingSurfaceObject asTrackingSurfaceObject(SurfaceObject surfaceObject) {
        return surfaceObject instanceof TrackingSurfaceObject ? (TrackingSurfaceObject) surfaceObject : null;
    }
}

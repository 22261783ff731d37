// Stand-in for the maker's native scheme renderer (not rebuilt): the surface object of a tracked
// station: the tracking object that it was added for.
package stub.metrokit;

import com.yandex.metrokit.scheme_window.surface.TrackingObject;
import com.yandex.metrokit.scheme_window.surface.internal.TrackingSurfaceObjectBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TrackingSurfaceObjectBinding.class, callNativeMethodsByDefault = true)
public class ShadowTrackingSurfaceObjectBinding extends ShadowSurfaceObjectBinding {
    @Implementation
    protected TrackingObject getTrackingObject() {
        return (TrackingObject) placed().tracked;
    }
}

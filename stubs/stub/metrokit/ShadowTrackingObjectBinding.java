// Stand-in for the maker's native scheme renderer (not rebuilt): a tracked station: its object on
// the surface and its selection; nothing is redrawn, so the object never changes.
package stub.metrokit;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadata;
import com.yandex.metrokit.scheme_window.surface.TrackingObjectListener;
import com.yandex.metrokit.scheme_window.surface.ZoomLevel;
import com.yandex.metrokit.scheme_window.surface.internal.TrackingObjectBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = TrackingObjectBinding.class, callNativeMethodsByDefault = true)
public class ShadowTrackingObjectBinding {
    private boolean selected;

    @RealObject
    private TrackingObjectBinding real;

    @Implementation
    protected static NativeObject createTrackingObjectListener(TrackingObjectListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected void addListener(TrackingObjectListener listener) {
    }

    @Implementation
    protected void removeListener(TrackingObjectListener listener) {
    }

    @Implementation
    protected SurfaceObject getCurrentSurfaceObject() {
        return Native.of(real);
    }

    @Implementation
    protected SurfaceObjectSchemeMetadata getTrackingMetadata() {
        return getCurrentSurfaceObject().getMetadata();
    }

    @Implementation
    protected ZoomLevel getZoomLevel() {
        return new ZoomLevel(1f);
    }

    @Implementation
    protected boolean isIsSelected() {
        return selected;
    }

    @Implementation
    protected void setSelected(boolean isSelected, Animation animation) {
        selected = isSelected;
    }

}

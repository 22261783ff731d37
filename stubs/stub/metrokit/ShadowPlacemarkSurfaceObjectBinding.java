// Stand-in for the maker's native scheme renderer (not rebuilt): a placemark; it keeps what it is
// given and draws nothing.
package stub.metrokit;

import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.internal.PlacemarkSurfaceObjectBinding;
import com.yandex.runtime.image.ImageProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PlacemarkSurfaceObjectBinding.class, callNativeMethodsByDefault = true)
public class ShadowPlacemarkSurfaceObjectBinding extends ShadowSurfaceObjectBinding {
    @Implementation
    protected Point getAnchor() {
        return placed().anchor;
    }

    @Implementation
    protected float getOpacity() {
        return placed().opacity;
    }

    @Implementation
    protected Point getPosition() {
        return placed().position;
    }

    @Implementation
    protected void setAnchor(Point anchor) {
        placed().anchor = anchor;
    }

    @Implementation
    protected void setImage(ImageProvider image) {
        placed().image = image;
    }

    @Implementation
    protected void setOpacity(float opacity) {
        placed().opacity = opacity;
    }

    @Implementation
    protected void setPosition(Point position) {
        placed().position = position;
    }

    @Implementation
    protected void update(ImageProvider image, Point anchor, float opacity) {
        setImage(image);
        setAnchor(anchor);
        setOpacity(opacity);
    }
}

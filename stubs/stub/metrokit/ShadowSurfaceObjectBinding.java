// Stand-in for the maker's native scheme renderer (not rebuilt): an object on a surface; its state
// (Placed) is behind its handle.
package stub.metrokit;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadata;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectUserPayload;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceObjectBinding;
import com.yandex.runtime.image.ImageProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SurfaceObjectBinding.class, callNativeMethodsByDefault = true)
public class ShadowSurfaceObjectBinding {
    /** What a surface object was placed with. */
    static final class Placed {
        Point position = new Point(0, 0);
        Point anchor = new Point(0.5f, 0.5f);
        float z;
        float opacity = 1f;
        ImageProvider image;
        SurfaceObjectUserPayload payload;
        Object tracked;
        SurfaceObjectSchemeMetadata metadata;
        boolean selected;
    }

    @RealObject
    private SurfaceObjectBinding real;

    Placed placed() {
        return Native.of(real);
    }

    @Implementation
    protected Box getBbox() {
        return new Box(placed().position, placed().position);
    }

    @Implementation
    protected SurfaceObjectSchemeMetadata getMetadata() {
        return placed().metadata;
    }

    @Implementation
    protected SurfaceObjectUserPayload getUserPayload() {
        return placed().payload;
    }

    @Implementation
    protected float getZ() {
        return placed().z;
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }
}

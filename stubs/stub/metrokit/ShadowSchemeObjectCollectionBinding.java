// Stand-in for the maker's native scheme renderer (not rebuilt): the scheme's placed (not drawn)
// station objects.
package stub.metrokit;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.scheme_window.surface.SchemeSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.internal.SchemeObjectCollectionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = SchemeObjectCollectionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeObjectCollectionBinding {
    @RealObject
    private SchemeObjectCollectionBinding real;

    @Implementation
    protected Box getBbox() {
        return ShadowSurfaceBinding.bbox(getObjects());
    }

    @Implementation
    protected List<SchemeSurfaceObject> getObjects() {
        return Native.of(real);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }
}

// Stand-in for the maker's native scheme renderer (not rebuilt): the scheme's drawn objects (none).
package stub.metrokit;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.surface.SchemeSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.internal.SchemeObjectCollectionBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(value = SchemeObjectCollectionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeObjectCollectionBinding {
    @Implementation
    protected Box getBbox() {
        return new Box(new Point(0, 0), new Point(0, 0));
    }

    @Implementation
    protected List<SchemeSurfaceObject> getObjects() {
        return List.of();
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }
}

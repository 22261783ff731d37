// Stand-in for the maker's native scheme renderer (not rebuilt): a station placed on the scheme's
// surface, with its metadata and selection.
package stub.metrokit;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectPinDirection;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadata;
import com.yandex.metrokit.scheme_window.surface.internal.SchemeSurfaceObjectBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SchemeSurfaceObjectBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeSurfaceObjectBinding extends ShadowSurfaceObjectBinding {
    @Implementation
    protected SurfaceObjectPinDirection getPinDirection() {
        return SurfaceObjectPinDirection.TO_TOP;
    }

    @Implementation
    protected SurfaceObjectSchemeMetadata getSchemeMetadata() {
        return placed().metadata;
    }

    @Implementation
    protected boolean isIsSelected() {
        return placed().selected;
    }

    @Implementation
    protected void setSelected(boolean isSelected, Animation animation) {
        placed().selected = isSelected;
    }
}

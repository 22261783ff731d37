// Stand-in for the maker's native scheme library: the scheme's images. The stand-in scheme has
// none (its lines are told apart by colour).
package stub.metrokit;

import com.yandex.metrokit.ImageData;
import com.yandex.metrokit.scheme.resources.SchemeImageResource;
import com.yandex.metrokit.scheme.resources.internal.SchemeResourcesManagerBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SchemeResourcesManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeResourcesManagerBinding {
    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected ImageData getImage(SchemeImageResource resource) {
        return null;
    }
}

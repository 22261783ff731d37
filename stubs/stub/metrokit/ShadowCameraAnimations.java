// Stand-in for the maker's native scheme renderer (not rebuilt): its camera animation maker.
package stub.metrokit;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.scheme_window.camera.CameraAnimations;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CameraAnimations.class, callNativeMethodsByDefault = true)
public class ShadowCameraAnimations {
    @Implementation
    protected static Animation smoothCameraAnimation(float duration) {
        return new Animation(Animation.Type.CUBIC_EASE_IN_OUT, duration);
    }
}

// Stand-in for the maker's native scheme library: the natives of RecommendedSchemeDetectionSessionBinding, a session
// that hands its outcome to each listener (see Native.Session).
package stub.metrokit;

import com.yandex.metrokit.scheme_manager.internal.RecommendedSchemeDetectionSessionBinding;
import com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSessionListener;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = RecommendedSchemeDetectionSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowRecommendedSchemeDetectionSessionBinding {
    @RealObject
    private RecommendedSchemeDetectionSessionBinding real;

    @Implementation
    protected static NativeObject createRecommendedSchemeDetectionSessionListener(RecommendedSchemeDetectionSessionListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(RecommendedSchemeDetectionSessionListener listener) {
        Native.<Native.Session>of(real).addListener(listener);
    }

    @Implementation
    protected void removeListener(RecommendedSchemeDetectionSessionListener listener) {
        Native.<Native.Session>of(real).removeListener(listener);
    }

    @Implementation
    protected boolean isFinished() {
        return Native.<Native.Session>of(real).isFinished();
    }

    @Implementation
    protected void cancel() {
        Native.<Native.Session>of(real).cancel();
    }
}

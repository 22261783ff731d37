// Stand-in for the maker's native scheme library: the natives of SchemeObtainmentSessionBinding, a session
// that hands its outcome to each listener (see Native.Session).
package stub.metrokit;

import com.yandex.metrokit.scheme_manager.internal.SchemeObtainmentSessionBinding;
import com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SchemeObtainmentSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeObtainmentSessionBinding {
    @RealObject
    private SchemeObtainmentSessionBinding real;

    @Implementation
    protected static NativeObject createSchemeObtainmentSessionListener(SchemeObtainmentSessionListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(SchemeObtainmentSessionListener listener) {
        Native.<Native.Session>of(real).addListener(listener);
    }

    @Implementation
    protected void removeListener(SchemeObtainmentSessionListener listener) {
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

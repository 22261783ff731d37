// Stand-in for the maker's native scheme library: the natives of SchemeUpdatingSessionBinding, a session
// that hands its outcome to each listener (see Native.Session).
package stub.metrokit;

import com.yandex.metrokit.scheme_manager.internal.SchemeUpdatingSessionBinding;
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SchemeUpdatingSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeUpdatingSessionBinding {
    @RealObject
    private SchemeUpdatingSessionBinding real;

    @Implementation
    protected static NativeObject createSchemeUpdatingSessionListener(SchemeUpdatingSessionListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(SchemeUpdatingSessionListener listener) {
        Native.<Native.Session>of(real).addListener(listener);
    }

    @Implementation
    protected void removeListener(SchemeUpdatingSessionListener listener) {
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

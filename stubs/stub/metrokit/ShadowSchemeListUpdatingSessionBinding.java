// Stand-in for the maker's native scheme library: the natives of SchemeListUpdatingSessionBinding, a session
// that hands its outcome to each listener (see Native.Session).
package stub.metrokit;

import com.yandex.metrokit.scheme_manager.internal.SchemeListUpdatingSessionBinding;
import com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SchemeListUpdatingSessionBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeListUpdatingSessionBinding {
    @RealObject
    private SchemeListUpdatingSessionBinding real;

    @Implementation
    protected static NativeObject createSchemeListUpdatingSessionListener(SchemeListUpdatingSessionListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(SchemeListUpdatingSessionListener listener) {
        Native.<Native.Session>of(real).addListener(listener);
    }

    @Implementation
    protected void removeListener(SchemeListUpdatingSessionListener listener) {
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

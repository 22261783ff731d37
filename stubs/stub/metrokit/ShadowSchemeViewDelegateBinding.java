// Stand-in for the maker's native scheme renderer (not rebuilt): the view delegate's window.
package stub.metrokit;

import com.yandex.metrokit.scheme_view.internal.SchemeViewDelegateBinding;
import com.yandex.metrokit.scheme_window.SchemeWindow;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SchemeViewDelegateBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeViewDelegateBinding {
    @RealObject
    private SchemeViewDelegateBinding real;

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected SchemeWindow getWindow() {
        return Native.of(real);
    }
}

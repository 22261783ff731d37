// Stand-in for the maker's native scheme renderer (not rebuilt): the view delegate over the plain
// platform view, with one scheme window, which takes the view's touches as taps.
package stub.metrokit;

import com.yandex.metrokit.scheme_view.SchemeViewDelegate;
import com.yandex.metrokit.scheme_view.SchemeViewDelegateFactory;
import com.yandex.metrokit.scheme_view.internal.SchemeViewDelegateBinding;
import com.yandex.metrokit.scheme_window.internal.SchemeWindowBinding;
import com.yandex.runtime.view.PlatformView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = SchemeViewDelegateFactory.class, callNativeMethodsByDefault = true)
public class ShadowSchemeView {
    @Implementation
    protected static SchemeViewDelegate createViewDelegate(PlatformView view) {
        SchemeWindowBinding window = new SchemeWindowBinding(Native.handle(view));
        Shadow.<ShadowSchemeWindowBinding>extract(window).listenToTouches();
        return new SchemeViewDelegateBinding(Native.handle(window));
    }
}

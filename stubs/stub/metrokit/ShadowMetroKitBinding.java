// Stand-in for the maker's native scheme library: the library object, making scheme managers and
// the start-up config controller.
package stub.metrokit;

import com.yandex.metrokit.metrokit.internal.MetroKitBinding;
import com.yandex.metrokit.metrokit.startup.Controller;
import com.yandex.metrokit.metrokit.startup.internal.ControllerBinding;
import com.yandex.metrokit.scheme_manager.SchemeManager;
import com.yandex.metrokit.scheme_manager.internal.SchemeManagerBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MetroKitBinding.class, callNativeMethodsByDefault = true)
public class ShadowMetroKitBinding {
    @Implementation
    protected String getVersion() {
        return "stand-in";
    }

    @Implementation
    protected Controller getStartupController() {
        return new ControllerBinding(Native.handle(null));
    }

    @Implementation
    protected SchemeManager createSchemeManager() {
        return new SchemeManagerBinding(Native.handle(null));
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }
}

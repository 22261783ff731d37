// Stand-in for the maker's native scheme library: the start-up config controller. There is no
// config server here, so there is no config and updates bring none.
package stub.metrokit;

import com.yandex.metrokit.metrokit.startup.Config;
import com.yandex.metrokit.metrokit.startup.Controller;
import com.yandex.metrokit.metrokit.startup.internal.ControllerBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ControllerBinding.class, callNativeMethodsByDefault = true)
public class ShadowControllerBinding {
    @Implementation
    protected static NativeObject createListener(Controller.Listener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected void addListener(Controller.Listener listener) {
    }

    @Implementation
    protected void removeListener(Controller.Listener listener) {
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void updateConfig() {
    }

    @Implementation
    protected Config getConfig() {
        return null;
    }
}

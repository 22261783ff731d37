// Stand-in for the maker's native scheme library: the scheme-wide (emergency) alerts of
// SchemeData; an update request tells the listeners.
package stub.metrokit;

import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener;
import com.yandex.metrokit.scheme_manager.internal.SchemeAlertsManagerBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = SchemeAlertsManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeAlertsManagerBinding {
    @RealObject
    private SchemeAlertsManagerBinding real;

    @Implementation
    protected static NativeObject createSchemeAlertsManagerListener(SchemeAlertsManagerListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(SchemeAlertsManagerListener listener) {
        SchemeState.listeners.add(listener);
    }

    @Implementation
    protected void removeListener(SchemeAlertsManagerListener listener) {
        SchemeState.listeners.remove(listener);
    }

    @Implementation
    protected List<Alert> getEmergencyAlerts() {
        return Native.<SchemeData>of(real).emergencyAlerts;
    }

    @Implementation
    protected void requestUpdate() {
        for (SchemeAlertsManagerListener listener : SchemeState.listeners(SchemeAlertsManagerListener.class)) {
            listener.onAlertsUpdated();
        }
    }
}

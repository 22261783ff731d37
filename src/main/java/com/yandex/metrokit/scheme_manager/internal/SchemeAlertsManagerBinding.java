/*
 * Presents a scheme alerts manager to Java, with every interface method implemented natively
 * against the stored NativeObject. Listener objects become native listeners through wrapListener,
 * which the protected subscription also uses for its conversions. Alerts are read on demand with
 * getEmergencyAlerts, and a refresh is triggered separately with requestUpdate.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeAlertsManagerBinding implements com.yandex.metrokit.scheme_manager.SchemeAlertsManager {
    private final NativeObject nativeObject;
    /**
     * Subscription whose createNativeListener goes through wrapListener, so both routes build
     * native listeners the same way.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener> schemeAlertsManagerListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener listener) {
            return wrapListener(listener);
        }
    };

    public SchemeAlertsManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Public and static, so other code can turn an alerts listener into a NativeObject without
     * holding a manager. It only forwards to the native factory.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener listener) {
        return createSchemeAlertsManagerListener(listener);
    }

    private static native NativeObject createSchemeAlertsManagerListener(com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener listener);

    @Override
    public native void addListener(com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener listener);

    @Override
    public native void removeListener(com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener listener);

    /**
     * The list comes straight from native code. Java keeps no cached copy, so two calls can give
     * different results.
     */
    @Override
    public native java.util.List<com.yandex.metrokit.scheme.alert.Alert> getEmergencyAlerts();

    /**
     * Returns nothing to the caller, so any result of the update has to be observed some other way
     * than through this call.
     */
    @Override
    public native void requestUpdate();
}

/*
 * Implements Controller entirely with native methods on an instance that keeps the native handle
 * it was built with; Java listeners are turned into native listener objects through
 * createListener.
 */
package com.yandex.metrokit.metrokit.startup.internal;

import com.yandex.metrokit.metrokit.startup.Config;
import com.yandex.metrokit.metrokit.startup.Controller;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class ControllerBinding implements Controller {

    /**
     * Subscription hook: whenever it needs a native counterpart for a Java listener it goes
     * through toNativeListener, so both paths share createListener.
     */
    protected Subscription<Controller.Listener> listenerSubscription = new Subscription<Controller.Listener>() {
        @Override
        public NativeObject createNativeListener(final Controller.Listener listener) {
            return ControllerBinding.toNativeListener(listener);
        }
    };

    public static NativeObject toNativeListener(final Controller.Listener listener) {
        return createListener(listener);
    }

    private static native NativeObject createListener(final Controller.Listener listener);

    private final NativeObject nativeObject;

    public ControllerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void addListener(Controller.Listener listener);

    @Override
    public native void removeListener(Controller.Listener listener);

    @Override
    public native boolean isValid();

    @Override
    public native void updateConfig();

    @Override
    public native Config getConfig();

}

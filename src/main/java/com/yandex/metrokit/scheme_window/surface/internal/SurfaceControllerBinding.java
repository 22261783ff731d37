/*
 * Native-backed SurfaceController covering scheme loading, language and style choice, route
 * display, and access to the main and route surfaces. Every interface method is native. The Java
 * side only holds the handle and, through a static factory used by
 * surfaceControllerListenerSubscription, converts SurfaceControllerListener objects to native
 * ones.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.Language;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme_manager.Scheme;
import com.yandex.metrokit.scheme_window.surface.Surface;
import com.yandex.metrokit.scheme_window.surface.SurfaceController;
import com.yandex.metrokit.scheme_window.surface.SurfaceControllerListener;
import com.yandex.metrokit.scheme_window.surface.ZoomLevel;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SurfaceControllerBinding implements SurfaceController {

    /**
     * Public wrapper around the private native listener factory, called from the subscription's
     * createNativeListener below.
     */
    public static NativeObject toNativeSurfaceControllerListener(SurfaceControllerListener listener) {
        return createSurfaceControllerListener(listener);
    }

    private static native NativeObject createSurfaceControllerListener(SurfaceControllerListener listener);


    /**
     * Subscription whose single override, createNativeListener, delegates to
     * toNativeSurfaceControllerListener.
     */
    protected Subscription<SurfaceControllerListener> surfaceControllerListenerSubscription = new Subscription<SurfaceControllerListener>() {
        @Override
        public NativeObject createNativeListener(SurfaceControllerListener listener) {
            return toNativeSurfaceControllerListener(listener);
        }
    };

    private final NativeObject nativeObject;

    public SurfaceControllerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void addListener(SurfaceControllerListener listener);
    @Override
    public native void clearSurfaces();
    @Override
    public native Language getLanguage();
    @Override
    public native Surface getMainSurface();
    @Override
    public native Surface getRouteSurface();
    @Override
    public native String getStyle();
    @Override
    public native ZoomLevel getZoomLevel();
    @Override
    public native boolean isValid();
    @Override
    public native void removeListener(SurfaceControllerListener listener);
    @Override
    public native void removeRoute();
    @Override
    public native void setBackgroundColor(int argb);
    /**
     * setDarkStyle and setDefaultStyle pick a style without an id, while setStyle takes one by
     * string.
     */
    @Override
    public native void setDarkStyle();
    @Override
    public native void setDefaultStyle();
    @Override
    public native void setLanguage(Language language);
    @Override
    public native void setRoute(Route route);
    /**
     * setScheme has overloads with and without a style string. setSchemeAsync always takes all
     * three arguments, like the longer setScheme overload.
     */
    @Override
    public native void setScheme(Scheme scheme, Language language);
    @Override
    public native void setScheme(Scheme scheme, Language language, String style);
    @Override
    public native void setSchemeAsync(Scheme scheme, Language language, String style);
    @Override
    public native void setStyle(String id);
}

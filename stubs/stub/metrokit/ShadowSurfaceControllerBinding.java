// Stand-in for the maker's native scheme renderer (not rebuilt): keeps the scheme, language, style
// and route that it is given, with a main surface for the scheme (its stations placed, not drawn)
// and a route surface. Its zoom level is the window camera's scale over the camera's initial scale
// (1 at the start, 2 after a double tap), told to the listeners when it changes.
package stub.metrokit;

import com.yandex.metrokit.Language;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme_manager.Scheme;
import com.yandex.metrokit.scheme_window.camera.CameraController;
import com.yandex.metrokit.scheme_window.surface.Surface;
import com.yandex.metrokit.scheme_window.surface.SurfaceControllerListener;
import com.yandex.metrokit.scheme_window.surface.ZoomLevel;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceBinding;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceControllerBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = SurfaceControllerBinding.class, callNativeMethodsByDefault = true)
public class ShadowSurfaceControllerBinding {
    private static final String DEFAULT_STYLE = "default";

    private final List<SurfaceControllerListener> listeners = new ArrayList<>();
    private Surface main;
    private final Surface routeSurface = new SurfaceBinding(Native.handle(null));
    private Scheme scheme;
    private Language language;
    private String style = DEFAULT_STYLE;
    private Route route;
    private int background;
    private CameraController camera;
    private float zoom = 1f;

    /** Follows the window's camera for the zoom level (ShadowSchemeWindowBinding). */
    void follow(CameraController camera) {
        this.camera = camera;
        camera.addCameraListener((source, finished) -> {
            ZoomLevel level = getZoomLevel();
            if (level.getValue() != zoom) {
                zoom = level.getValue();
                for (SurfaceControllerListener listener : new ArrayList<>(listeners)) {
                    listener.didChangeZoomLevel(level);
                }
            }
        });
    }

    @Implementation
    protected static NativeObject createSurfaceControllerListener(SurfaceControllerListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected void addListener(SurfaceControllerListener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeListener(SurfaceControllerListener listener) {
        listeners.remove(listener);
    }

    @Implementation
    protected void clearSurfaces() {
        scheme = null;
        route = null;
        mainUpdated();
    }

    @Implementation
    protected Language getLanguage() {
        return language;
    }

    @Implementation
    protected Surface getMainSurface() {
        return scheme == null ? null : main;
    }

    @Implementation
    protected Surface getRouteSurface() {
        return route == null ? null : routeSurface;
    }

    @Implementation
    protected String getStyle() {
        return style;
    }

    @Implementation
    protected ZoomLevel getZoomLevel() {
        return new ZoomLevel(camera == null ? 1f : camera.getCamera().getScale() / camera.getInitialScale());
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void removeRoute() {
        route = null;
        for (SurfaceControllerListener listener : new ArrayList<>(listeners)) {
            listener.didUpdateRouteSurface();
        }
    }

    @Implementation
    protected void setBackgroundColor(int argb) {
        background = argb;
    }

    @Implementation
    protected void setDarkStyle() {
        setStyle(scheme == null ? DEFAULT_STYLE : scheme.getDarkStyle());
    }

    @Implementation
    protected void setDefaultStyle() {
        setStyle(scheme == null ? DEFAULT_STYLE : scheme.getDefaultStyle());
    }

    @Implementation
    protected void setLanguage(Language language) {
        this.language = language;
        mainUpdated();
    }

    @Implementation
    protected void setRoute(Route route) {
        this.route = route;
        for (SurfaceControllerListener listener : new ArrayList<>(listeners)) {
            listener.didUpdateRouteSurface();
        }
    }

    @Implementation
    protected void setScheme(Scheme scheme, Language language) {
        setScheme(scheme, language, scheme.getDefaultStyle());
    }

    @Implementation
    protected void setScheme(Scheme scheme, Language language, String style) {
        if (scheme != this.scheme) {
            main = new SurfaceBinding(Native.handle(Native.<SchemeData>of(scheme)));
        }
        this.scheme = scheme;
        this.language = language;
        this.style = style;
        mainUpdated();
    }

    @Implementation
    protected void setSchemeAsync(Scheme scheme, Language language, String style) {
        setScheme(scheme, language, style);
    }

    @Implementation
    protected void setStyle(String id) {
        style = id;
        mainUpdated();
    }

    private void mainUpdated() {
        for (SurfaceControllerListener listener : new ArrayList<>(listeners)) {
            listener.didUpdateMainSurface();
        }
    }
}

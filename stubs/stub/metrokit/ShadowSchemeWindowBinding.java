// Stand-in for the maker's native scheme renderer (not rebuilt): the scheme window, with its
// camera and surfaces; nothing is drawn, so no tap ever reaches it from the screen.
package stub.metrokit;

import com.yandex.metrokit.ScreenPoint;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.TapListener;
import com.yandex.metrokit.scheme_window.camera.CameraController;
import com.yandex.metrokit.scheme_window.camera.internal.CameraControllerBinding;
import com.yandex.metrokit.scheme_window.internal.SchemeWindowBinding;
import com.yandex.metrokit.scheme_window.surface.SurfaceController;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceControllerBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SchemeWindowBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeWindowBinding {
    private final CameraController camera = new CameraControllerBinding(Native.handle(null));
    private final SurfaceController surfaces = new SurfaceControllerBinding(Native.handle(null));
    private boolean zoomOnDoubleTap = true;

    @Implementation
    protected static NativeObject createTapListener(TapListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected ScreenPoint worldToScreen(Point point) {
        return camera.worldToScreen(point);
    }

    @Implementation
    protected Point screenToWorld(ScreenPoint point) {
        return camera.screenToWorld(point);
    }

    @Implementation
    protected void renderToPdf(String outputPdf) {
    }

    @Implementation
    protected SurfaceController getSurfaceController() {
        return surfaces;
    }

    @Implementation
    protected CameraController getCameraController() {
        return camera;
    }

    @Implementation
    protected void addTapListener(TapListener listener) {
    }

    @Implementation
    protected void removeTapListener(TapListener listener) {
    }

    @Implementation
    protected boolean isIsZoomOnDoubleTapEnabled() {
        return zoomOnDoubleTap;
    }

    @Implementation
    protected void setIsZoomOnDoubleTapEnabled(boolean enabled) {
        zoomOnDoubleTap = enabled;
    }

    @Implementation
    protected float fps() {
        return 0;
    }
}

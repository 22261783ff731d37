// Stand-in for the maker's native scheme renderer (not rebuilt): the scheme window, with its
// camera and surfaces; nothing is drawn. Taps on its platform view (single, double, long; at a
// screen point in dp) go to its tap listeners, and a single tap also to the listeners of the
// surface whose object lies under it; a double tap zooms in twice about its point while zoom on
// double tap is on.
package stub.metrokit;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.metrokit.ScreenPoint;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.TapListener;
import com.yandex.metrokit.scheme_window.camera.Camera;
import com.yandex.metrokit.scheme_window.camera.CameraController;
import com.yandex.metrokit.scheme_window.camera.internal.CameraControllerBinding;
import com.yandex.metrokit.scheme_window.internal.SchemeWindowBinding;
import com.yandex.metrokit.scheme_window.surface.Surface;
import com.yandex.metrokit.scheme_window.surface.SurfaceController;
import com.yandex.metrokit.scheme_window.surface.internal.SurfaceControllerBinding;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.view.PlatformView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(value = SchemeWindowBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeWindowBinding {
    private final CameraController camera = new CameraControllerBinding(Native.handle(null));
    private final SurfaceController surfaces = new SurfaceControllerBinding(Native.handle(null));
    private final List<TapListener> tapListeners = new ArrayList<>();
    private boolean zoomOnDoubleTap = true;

    {
        Shadow.<ShadowSurfaceControllerBinding>extract(surfaces).follow(camera);
    }

    @RealObject
    private SchemeWindowBinding real;

    /** Turns the touches on the window's platform view into its taps (ShadowSchemeView, once the window is made). */
    void listenToTouches() {
        View view = Native.<PlatformView>of(real).getView();
        float density = view.getResources().getDisplayMetrics().density;
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            private ScreenPoint at(MotionEvent e) {
                return new ScreenPoint(e.getX() / density, e.getY() / density);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ScreenPoint point = at(e);
                for (TapListener listener : new ArrayList<>(tapListeners)) {
                    listener.didTap(point);
                }
                tapSurfaces(screenToWorld(point));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomOnDoubleTap) {
                    Camera now = camera.getCamera();
                    Point at = screenToWorld(at(e));
                    Point position = now.getPosition();
                    camera.setCamera(new Camera(now.getScale() * 2, new Point((position.getX() + at.getX()) / 2,
                            (position.getY() + at.getY()) / 2)), null);
                }
                for (TapListener listener : new ArrayList<>(tapListeners)) {
                    listener.didDoubleTap(at(e));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                for (TapListener listener : new ArrayList<>(tapListeners)) {
                    listener.didLongTap(at(e));
                }
            }
        });
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    /** The topmost surface (the route's, then the scheme's) with an object at the point tells its listeners. */
    private void tapSurfaces(Point point) {
        for (Surface surface : Arrays.asList(surfaces.getRouteSurface(), surfaces.getMainSurface())) {
            if (surface != null && Shadow.<ShadowSurfaceBinding>extract(surface).tap(point)) {
                return;
            }
        }
    }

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
        tapListeners.add(listener);
    }

    @Implementation
    protected void removeTapListener(TapListener listener) {
        tapListeners.remove(listener);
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

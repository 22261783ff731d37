// Stand-in for the maker's native scheme renderer (not rebuilt): the camera over the scheme's
// world plane: a position at the focus rectangle's centre and a scale; camera moves are applied
// at once and told to the listeners as finished.
package stub.metrokit;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.ScreenPoint;
import com.yandex.metrokit.ScreenRect;
import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.camera.Camera;
import com.yandex.metrokit.scheme_window.camera.CameraChangingSource;
import com.yandex.metrokit.scheme_window.camera.CameraListener;
import com.yandex.metrokit.scheme_window.camera.internal.CameraControllerBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = CameraControllerBinding.class, callNativeMethodsByDefault = true)
public class ShadowCameraControllerBinding {
    private static final float MIN_SCALE = 0.25f;
    private static final float MAX_SCALE = 8f;

    private final List<CameraListener> listeners = new ArrayList<>();
    private ScreenRect focus = new ScreenRect(0, 0, 360, 640);
    private Camera camera = new Camera(1f, new Point(0, 0));

    @Implementation
    protected static NativeObject createCameraListener(CameraListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected ScreenRect getFocusRect() {
        return focus;
    }

    @Implementation
    protected void setFocusRect(ScreenRect focusRect, Animation animation) {
        focus = focusRect;
    }

    @Implementation
    protected Camera getCamera() {
        return camera;
    }

    @Implementation
    protected float getMinScale() {
        return MIN_SCALE;
    }

    @Implementation
    protected float getMaxScale() {
        return MAX_SCALE;
    }

    @Implementation
    protected float getInitialScale() {
        return 1f;
    }

    @Implementation
    protected void setCamera(Camera camera, Animation animation) {
        float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, camera.getScale()));
        this.camera = new Camera(scale, camera.getPosition());
        for (CameraListener listener : new ArrayList<>(listeners)) {
            listener.didChangeCamera(CameraChangingSource.PROGRAM, true);
        }
    }

    @Implementation
    protected ScreenPoint worldToScreen(Point point) {
        float scale = camera.getScale();
        return new ScreenPoint(focus.getX() + focus.getWidth() / 2 + (point.getX() - camera.getPosition().getX()) * scale,
                focus.getY() + focus.getHeight() / 2 + (point.getY() - camera.getPosition().getY()) * scale);
    }

    @Implementation
    protected Point screenToWorld(ScreenPoint point) {
        float scale = camera.getScale();
        return new Point(camera.getPosition().getX() + (point.getX() - focus.getX() - focus.getWidth() / 2) / scale,
                camera.getPosition().getY() + (point.getY() - focus.getY() - focus.getHeight() / 2) / scale);
    }

    /** Centres the box and scales it to fit the focus rectangle. */
    @Implementation
    protected void setCameraFittingBox(Box box, Animation animation) {
        float width = Math.max(box.getMax().getX() - box.getMin().getX(), 1e-3f);
        float height = Math.max(box.getMax().getY() - box.getMin().getY(), 1e-3f);
        Point center = new Point((box.getMin().getX() + box.getMax().getX()) / 2, (box.getMin().getY() + box.getMax().getY()) / 2);
        setCamera(new Camera(Math.min(focus.getWidth() / width, focus.getHeight() / height), center), animation);
    }

    @Implementation
    protected void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeCameraListener(CameraListener listener) {
        listeners.remove(listener);
    }
}

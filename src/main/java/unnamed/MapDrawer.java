package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Draws the older scheme's image into its view with the view's transform. */
public interface MapDrawer {
    void drawMap(Canvas canvas, Matrix matrix);
}

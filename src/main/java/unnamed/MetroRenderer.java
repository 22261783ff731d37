package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Draws the older scheme on the scheme view's canvas, already moved and scaled by the matrix. */
public interface MetroRenderer {
    void draw(Canvas canvas, Matrix matrix);
}

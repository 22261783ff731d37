package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RectF;

/** An older line's icon: the line set's glyphs are not in the project, so a plain disc of the line's colour. */
public final class LineIcon {
    private static final RectF BOUNDS = new RectF(0, 0, 1, 1);
    private final int color;

    public LineIcon(int color) {
        this.color = color;
    }

    /** Its proportions: a square. */
    public RectF getBounds() {
        return BOUNDS;
    }

    public Picture toPicture(int width, int height) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        picture.endRecording();
        return picture;
    }
}

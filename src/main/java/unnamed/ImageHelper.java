package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * The older route views' images: a station's icon by its image key (the older icon set is in no
 * file, so each is a plain disc of the key's line colour) and the page indicator's capsule.
 */
public final class ImageHelper {
    private static final ImageHelper INSTANCE = new ImageHelper();

    public static ImageHelper getInstance() {
        return INSTANCE;
    }

    /** A disc of the colour the key names, 24 dp across when large and 16 dp otherwise. */
    public Drawable loadDrawable(boolean large, String imageKey) {
        ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(Color.parseColor(imageKey));
        int size = (int) ((large ? 24 : 16) * Resources.getSystem().getDisplayMetrics().density);
        disc.setIntrinsicWidth(size);
        disc.setIntrinsicHeight(size);
        return disc;
    }

    /** A capsule of the given radius around the segment from (ax, ay) to (bx, by), closed when asked. */
    public static Path createIndicatorPath(float ax, float ay, float bx, float by, float radius, boolean closed) {
        Path path = new Path();
        path.moveTo(ax, ay + radius);
        path.arcTo(new RectF(ax - radius, ay - radius, ax + radius, ay + radius), 90.0f, 180.0f);
        path.lineTo(bx, by - radius);
        path.arcTo(new RectF(bx - radius, by - radius, bx + radius, by + radius), 270.0f, 180.0f);
        if (closed) {
            path.close();
        }
        return path;
    }
}

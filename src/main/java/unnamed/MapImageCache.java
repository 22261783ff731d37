package unnamed;

import android.graphics.Bitmap;

/**
 * The older scheme screen's rendered map image, kept across the screen's re-creation: the bitmap,
 * the scheme it shows (-1: none rendered since the last reset) and the station selected in it
 * (-1: none).
 */
public final class MapImageCache {
    private static Bitmap bitmap;
    private static int schemeId = -1;
    private static int stationId = -1;

    private MapImageCache() {
    }

    public static synchronized Bitmap getBitmap() {
        return bitmap;
    }

    public static synchronized boolean hasImage() {
        return bitmap != null && !bitmap.isRecycled();
    }

    /** Frees the bitmap; the image is gone until the next set. */
    public static synchronized void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public static synchronized void reset() {
        schemeId = -1;
        stationId = -1;
    }

    public static synchronized void setImage(Bitmap image, Station selection) {
        bitmap = image;
        stationId = selection == null ? -1 : selection.getId();
    }

    public static synchronized void setSchemeImage(Bitmap image, int id) {
        bitmap = image;
        schemeId = id;
        stationId = -1;
    }

    public static synchronized int getSchemeId() {
        return schemeId;
    }

    public static synchronized int getStationId() {
        return stationId;
    }
}

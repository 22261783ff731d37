/*
 * Renders the scheme onto a bitmap sized in scheme units times density. Links are drawn first,
 * then station discs, then black rings, so each later layer sits on top. Only renderScheme sets
 * the shared scheme; renderRoute and renderStations reuse the last one. Before any renderScheme
 * call they return an empty 1×1 bitmap. Density is 1 until init or setDensity changes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws the older scheme into a bitmap at the screen's density: its links in their lines'
 * colours and its stations as discs. With a route the rest of the scheme is faded; the From and
 * To stations get a ring, the selected station a larger one. Station icons are discs of the
 * line's colour.
 */
public final class BitmapRenderer {
    private static final BitmapRenderer INSTANCE = new BitmapRenderer();
    /**
     * ANDing a colour with this keeps its RGB and lowers alpha to at most 0x40, about a quarter
     * opacity.
     */
    private static final int FADED = 0x40FFFFFF;

    private float density = 1f;
    private Scheme scheme;

    public static BitmapRenderer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    /** The scheme, with the given end station and selection marked. */
    public Bitmap renderScheme(Scheme scheme, Station end, Station selected) {
        // The end station is passed as the From ring; no To ring is drawn.
        this.scheme = scheme;
        return render(null, end, null, selected);
    }

    public Bitmap renderRoute(Route route, Station from, Station to, Station selected) {
        return render(route, from, to, selected);
    }

    public Bitmap renderStations(Station from, Station to, Station selected) {
        return render(null, from, to, selected);
    }

    /** A station's icon: a 24 dp disc of the colour it stands for. */
    public Bitmap getStationIcon(int iconId) {
        // At density 2 the icon is 48×48 pixels; the max keeps it at least 1 pixel.
        int size = Math.max(1, (int) (24 * density));
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The id is used directly as an ARGB colour.
        paint.setColor(iconId);
        new Canvas(icon).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return icon;
    }

    private Bitmap render(Route route, Station from, Station to, Station selected) {
        Scheme drawn = scheme;
        // For example, a 300×200 scheme at density 1.5 gives 450×300 pixels; with no scheme the
        // bitmap is 1×1.
        int width = Math.max(1, (int) ((drawn == null ? 1 : drawn.getWidth()) * density));
        int height = Math.max(1, (int) ((drawn == null ? 1 : drawn.getHeight()) * density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawn == null) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Set<Station> onRoute = new HashSet<>();
        Set<String> routeLinks = new HashSet<>();
        if (route != null) {
            for (RouteSegment segment : route.getSegments()) {
                onRoute.add(segment.getFrom());
                onRoute.add(segment.getTo());
                // Both directions are stored so a link matches the route whichever way round the
                // link lists its stations.
                routeLinks.add(segment.getFrom().getId() + ":" + segment.getTo().getId());
                routeLinks.add(segment.getTo().getId() + ":" + segment.getFrom().getId());
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(6 * density);
        for (Scheme.Link link : drawn.getLinks()) {
            // Without a route every link keeps full colour; with one, only links joining a
            // segment's two ends stay opaque.
            boolean shown = route == null || routeLinks.contains(link.from.getId() + ":" + link.to.getId());
            // Type 0 links take their from-station's line colour; every other type is grey.
            paint.setColor(link.type == 0 ? link.from.getLine().getColor() : Color.GRAY);
            if (!shown) {
                paint.setColor(paint.getColor() & FADED);
            }
            canvas.drawLine(link.from.getX() * density, link.from.getY() * density,
                    link.to.getX() * density, link.to.getY() * density, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Station station : drawn.getStations()) {
            paint.setColor(station.getLine().getColor());
            if (route != null && !onRoute.contains(station)) {
                paint.setColor(paint.getColor() & FADED);
            }
            canvas.drawCircle(station.getX() * density, station.getY() * density, 5 * density, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.BLACK);
        for (Station end : new Station[] {from, to}) {
            if (end != null) {
                canvas.drawCircle(end.getX() * density, end.getY() * density, 9 * density, paint);
            }
        }
        if (selected != null) {
            // The selection ring (13 dp) is wider than an end ring (9 dp), so a selected end
            // station shows both rings.
            canvas.drawCircle(selected.getX() * density, selected.getY() * density, 13 * density, paint);
        }
        return bitmap;
    }
}

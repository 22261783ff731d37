package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import java.util.List;
import ru.yandex.metro.R;

/**
 * Draws the older routes strip's image: a page a view wide for each route (with the last route
 * before the first and the first after the last, so the strip can wrap): a disc for each line the
 * route rides, in order, and its total time.
 */
public final class WayImageRenderer {
    private final Context context;
    private final int width;
    private final int height;
    private final float density;

    public WayImageRenderer(Context context, int width, int height, float density) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Bitmap render(Station station, List<Route> ways) {
        int pages = ways.size() > 1 ? ways.size() + 2 : 1;
        Bitmap bitmap = Bitmap.createBitmap(width * pages, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int page = 0; page < pages; page++) {
            int index = ways.size() > 1 ? (page - 1 + ways.size()) % ways.size() : 0;
            drawWay(canvas, page * width, station, ways.get(index));
        }
        return bitmap;
    }

    private void drawWay(Canvas canvas, float left, Station start, Route route) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = 8 * density;
        float x = left + 16 * density + radius;
        float y = height / 2f;
        MetroLine line = start.getLine();
        int seconds = 0;
        paint.setColor(line.getColor());
        canvas.drawCircle(x, y, radius, paint);
        Station station = start;
        for (RouteSegment segment : route.getSegments()) {
            Station next = segment.getOtherStation(station);
            seconds += segment.getDuration();
            if (next.getLine() != line) {
                line = next.getLine();
                x += 3 * radius;
                paint.setColor(line.getColor());
                canvas.drawCircle(x, y, radius, paint);
            }
            station = next;
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density);
        int minutes = seconds / 60;
        canvas.drawText(context.getResources().getQuantityString(R.plurals.minutes_cardinal, minutes, minutes),
                x + 2 * radius, y + 5 * density, paint);
    }
}

package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.R;
import unnamed.Route;
import unnamed.RouteDescriptionCallback;
import unnamed.RouteDescriptionListener;
import unnamed.RouteSegment;
import unnamed.ScrollingEnabler;
import unnamed.Station;

/**
 * The route's description under its scroller: a row per station (mode 1) or per end and
 * transfer (any other mode, the time-only presentation), each with its line's disc, then the
 * total time and a hint row. A tapped station is shown on the map (the callback); the hint row
 * asks the listener for the route hint. While the scroller has scrolling off, it takes the
 * touches itself and turns scrolling back on when the finger lifts.
 */
public class RouteDescriptionView extends View {
    private int topOffset;
    private ScrollingEnabler scrollingEnabler;
    private RouteDescriptionListener listener;
    private RouteDescriptionCallback callback;
    private int mode = 1;
    private final List<Station> rows = new ArrayList<>();
    private int totalSeconds;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RouteDescriptionView(Context context) {
        super(context);
    }

    public RouteDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnable(ScrollingEnabler scrollingEnabler) {
        this.scrollingEnabler = scrollingEnabler;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        invalidate();
    }

    public void onTouchAction(int action, float x, float y) {
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollingEnabler != null) {
            scrollingEnabler.setScrollEnabled(true);
        }
    }

    public void setListener(RouteDescriptionListener listener) {
        this.listener = listener;
    }

    public void setCallback(RouteDescriptionCallback callback) {
        this.callback = callback;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
        invalidate();
    }

    /** Describes the route from the given station in the given mode; shown at once when visible. */
    public void showRoute(Station from, Route route, boolean visible, int mode) {
        this.mode = mode;
        rows.clear();
        totalSeconds = 0;
        Station at = from;
        rows.add(at);
        List<RouteSegment> segments = route.getSegments();
        for (int i = 0; i < segments.size(); i++) {
            RouteSegment segment = segments.get(i);
            Station next = segment.getOtherStation(at);
            totalSeconds += segment.getDuration();
            boolean transferNext = i + 1 < segments.size() && segments.get(i + 1).getType() != 0;
            if (mode == 1 || segment.getType() != 0 || transferNext || i == segments.size() - 1) {
                rows.add(next);
            }
            at = next;
        }
        requestLayout();
        if (visible) {
            invalidate();
        }
    }

    /** Drops the route and the listeners (the screen is going). */
    public void release() {
        rows.clear();
        listener = null;
        callback = null;
    }

    private float rowHeight() {
        return 40 * getResources().getDisplayMetrics().density;
    }

    private void tapAt(float y) {
        int row = (int) (y / rowHeight());
        if (row >= 0 && row < rows.size()) {
            if (callback != null) callback.onStationClicked(rows.get(row));
        } else if (row == rows.size() + 1 && listener != null) {
            listener.onRouteHintRequested();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tapAt(event.getY());
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) ((rows.size() + 2) * rowHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        paint.setTextSize(row / 2.5f);
        for (int i = 0; i < rows.size(); i++) {
            Station station = rows.get(i);
            paint.setColor(station.getLine().getColor());
            canvas.drawCircle(row / 2, i * row + row / 2, row / 5, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(station.getName(), row, i * row + row * 0.65f, paint);
        }
        if (!rows.isEmpty()) {
            paint.setColor(Color.BLACK);
            canvas.drawText(getResources().getString(R.string.older_route_total, (totalSeconds + 59) / 60), row,
                    rows.size() * row + row * 0.65f, paint);
            paint.setColor(Color.GRAY);
            canvas.drawText(getResources().getString(R.string.older_route_hint), row,
                    (rows.size() + 1) * row + row * 0.65f, paint);
        }
    }
}

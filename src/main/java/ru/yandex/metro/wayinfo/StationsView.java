/*
 * Draws a route bar with the starting station on the left and the destination on the right. Two
 * rounded tracks split at a point held in offset, with a colored circle and an ellipsized name for
 * each station. Each draw recomputes offset from the width, shifting the split toward a name that
 * is too long when the other side has room to spare. initPaints attaches the touch listener once,
 * and static accessors let other classes read state or clear a station, which also notifies the
 * listener.
 */
package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import ru.yandex.metro.R;
import unnamed.Station;
import unnamed.StationsListener;
import unnamed.TouchListener;

public class StationsView extends View {

    /**
     * May be null; both clear methods check it before notifying.
     */
    private StationsListener listener;

    /**
     * Pixels per dp; every size below is a dp count times this, so centerY of 25 dp is 50 px at
     * density 2.
     */
    private final float density;
    private int viewWidth;
    private int viewHeight;

    private Station leftStation;
    private Station rightStation;

    /**
     * X where the left track ends and the right one starts; -1 until the first draw with a
     * non-zero size, then recomputed on every draw.
     */
    private float offset;

    private float labelOffsetX;
    private float labelGap;
    private float leftMargin;
    private float rightMargin;
    private float centerY;
    private float lineWidth;

    private float circleRadius;

    private float maxScroll;

    private Bitmap handleBitmap;
    private final Paint trackPaint;
    private final Paint activePaint;
    private final Paint strokePaint;
    private final TextPaint labelPaint;
    private final Paint circlePaint;

    private boolean initialized;

    /**
     * ORing with 0xff000000 sets the alpha byte, so the parsed RGB value is fully opaque.
     */
    private final static int primaryColor = (0xff000000 | Integer.parseInt("636e7f", 16));
    private final static int secondaryColor = (0xff000000 | Integer.parseInt("c4c4c4", 16));

    private final OnTouchListener touchListener;

    public StationsView(Context context) {
        super(context);

        initialized = false;

        density = getContext().getResources().getDisplayMetrics().density;

        offset = -1;
        labelOffsetX = 15 * density;
        labelGap = 15 * density;
        leftMargin = 24 * density;
        rightMargin = 17 * density;
        centerY = 25 * density;
        lineWidth = 14 * density;
        circleRadius = 7 * density;

        maxScroll = 40 * density;

        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stations_scroller);

        trackPaint = new Paint();
        activePaint = new Paint();
        strokePaint = new Paint();
        labelPaint = new TextPaint();
        circlePaint = new Paint();

        touchListener = new TouchListener(this);
        initPaints();
    }

    public StationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialized = false;

        density = getContext().getResources().getDisplayMetrics().density;

        offset = -1;
        labelOffsetX = 15 * density;
        labelGap = 15 * density;
        leftMargin = 24 * density;
        rightMargin = 17 * density;
        centerY = 25 * density;
        lineWidth = 14 * density;
        circleRadius = 7 * density;

        maxScroll = 40 * density;

        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stations_scroller);

        trackPaint = new Paint();
        activePaint = new Paint();
        strokePaint = new Paint();
        labelPaint = new TextPaint();
        circlePaint = new Paint();

        touchListener = new TouchListener(this);
        initPaints();
    }

    public StationsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialized = false;

        density = getContext().getResources().getDisplayMetrics().density;

        offset = -1;
        labelOffsetX = 15 * density;
        labelGap = 15 * density;
        leftMargin = 24 * density;
        rightMargin = 17 * density;
        centerY = 25 * density;
        lineWidth = 14 * density;
        circleRadius = 7 * density;

        maxScroll = 40 * density;

        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stations_scroller);

        trackPaint = new Paint();
        activePaint = new Paint();
        strokePaint = new Paint();
        labelPaint = new TextPaint();
        circlePaint = new Paint();

        touchListener = new TouchListener(this);
        initPaints();
    }

    public void initPaints() {
        if (!initialized) {
            initialized = true;

            setBackgroundColor(Color.TRANSPARENT);
            setOnTouchListener(touchListener);

            labelPaint.setColor(Color.BLACK);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            labelPaint.setAntiAlias(true);
            labelPaint.setTypeface(Typeface.create("droid", Typeface.NORMAL));
            labelPaint.setTextSize(14 * density);

            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(2 * density);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);

            activePaint.setStrokeCap(Paint.Cap.ROUND);
            activePaint.setAntiAlias(true);
            activePaint.setColor(primaryColor);

            circlePaint.setStrokeCap(Paint.Cap.ROUND);
            circlePaint.setAntiAlias(true);

            trackPaint.setStrokeCap(Paint.Cap.ROUND);
            trackPaint.setAntiAlias(true);
            trackPaint.setColor(secondaryColor);
            trackPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if ((viewWidth != getWidth()) || (viewHeight != getHeight())) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }

        // Nothing is drawn while either size is 0, as before layout, so offset keeps -1 until
        // then.
        if (viewWidth > 0 && viewHeight > 0) {
            // Start at the middle; viewWidth / 2 is integer division, so 721 px gives 360.
            offset = viewWidth / 2;

            if (leftStation != null && rightStation != null) {
                String leftName = leftStation.getName();
                String rightName = rightStation.getName();
                float leftTextLen = measureText(leftName);
                float rightTextLen = measureText(rightName);
                // Room for one name with the split at the middle: at 720 px and density 2 this is
                // 360 - 30 - 30 - 48 - 34 = 218 px.
                float maxWidthForText = viewWidth / 2 - labelOffsetX - labelGap - leftMargin - rightMargin;

                float leftTextOverLen = leftTextLen - maxWidthForText;
                float rightTextOverLen = rightTextLen - maxWidthForText;
                // Over-lengths are positive when a name does not fit and negative when it leaves
                // slack. The split moves only when exactly one name is too long: by its excess if
                // the other's slack covers it, otherwise by all of that slack. If both names are
                // too long, the split stays centered.
                float dxOffset = 0.0f;
                if (leftTextOverLen > 0) {
                    if (rightTextOverLen + leftTextOverLen < 0) {
                        // Example: a 300 px left name is 82 over and a 100 px right name is -118;
                        // the sum is -36, so offset moves right to 442 and the left name fits
                        // exactly.
                        dxOffset = leftTextOverLen;
                    } else if (rightTextOverLen < 0) {
                        // Example: left 82 over and a 150 px right name at -68 sum to 14, so
                        // offset moves right by the 68 of slack to 428 and the left name is
                        // ellipsized.
                        dxOffset = -rightTextOverLen;
                    }
                    offset = offset + dxOffset;
                } else {
                    // Mirror of the left cases: offset moves left by the right name's excess, or
                    // by all of the left slack when that slack is too small.
                    if (rightTextOverLen > 0) {
                        if (rightTextOverLen + leftTextOverLen < 0) {
                            dxOffset = -rightTextOverLen;
                        } else {
                            if (leftTextOverLen < 0) {
                                dxOffset = leftTextOverLen;
                            }
                        }

                        offset = offset + dxOffset;
                    }
                }
            }

            //Рисуем линию слева и иконку слева
            drawConnector(canvas, trackPaint, lineWidth, leftMargin, centerY, offset - rightMargin, centerY);
            // The handle image is centered on the end of the left track, at offset minus
            // rightMargin.
            canvas.drawBitmap(handleBitmap, (int)(offset - rightMargin - handleBitmap.getWidth() / 2),
                    (int)(centerY - handleBitmap.getHeight() / 2), new Paint());

            if (leftStation != null) {
                circlePaint.setColor(Color.BLACK);
                // A black disc 2 dp larger is drawn first, so the line-colored disc on top leaves
                // a 2 dp dark ring.
                canvas.drawCircle(leftMargin, centerY, circleRadius + 2 * density, circlePaint);
                circlePaint.setColor(leftStation.getLine().getColor());
                canvas.drawCircle(leftMargin, centerY, circleRadius, circlePaint);

                // The left name's width follows offset, so offset 442 leaves 442 - 142 = 300 px at
                // density 2.
                String leftName = (String) TextUtils.ellipsize(leftStation.getName(), labelPaint,
                        offset - labelOffsetX - labelGap - leftMargin - rightMargin, TextUtils.TruncateAt.END);
                canvas.drawText(leftName, leftMargin + labelOffsetX, centerY + 5 * density, labelPaint);
            }

            //Рисуем линию справа и иконку справа
            drawConnector(canvas, trackPaint, lineWidth, offset + rightMargin, centerY, viewWidth - leftMargin, centerY);
            canvas.drawBitmap(handleBitmap, (int)(viewWidth - leftMargin - handleBitmap.getWidth() / 2), (int)(centerY - handleBitmap.getHeight() / 2),
                    new Paint());

            if (rightStation != null) {
                circlePaint.setColor(Color.BLACK);
                canvas.drawCircle(offset + rightMargin, centerY, circleRadius + 2 * density, circlePaint);
                circlePaint.setColor(rightStation.getLine().getColor());
                canvas.drawCircle(offset + rightMargin, centerY, circleRadius, circlePaint);

                // The right name gets what remains right of offset less the same insets: 720 - 442
                // - 142 = 136 px in the example above.
                String rightName = (String) TextUtils.ellipsize(rightStation.getName(), labelPaint,
                        viewWidth - offset - labelOffsetX - labelGap - leftMargin - rightMargin, TextUtils.TruncateAt.END);
                canvas.drawText(rightName, offset + rightMargin + labelOffsetX, centerY + 5 * density, labelPaint);
            }

        }
    }

    /**
     * Width of the text's drawn bounds in pixels plus 3 px of slack; an empty string gives 3.
     */
    private int measureText(String text) {
        Rect bounds = new Rect();
        labelPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width() + 3;
    }

    /**
     * Fills a capsule from a to b. A half circle around a runs from its bottom through its left
     * side to the top, then a straight top edge runs to b. A half circle around b then runs
     * through its right side to the bottom, and the fill closes the bottom edge. Called with
     * lineWidth, so the track is twice lineWidth tall.
     */
    private static void drawConnector(Canvas canvas, Paint paint, float radius, float ax, float ay, float bx, float by) {
        Path path = new Path();

        RectF rectF = new RectF(ax - radius, ay - radius, ax + radius, ay + radius);
        RectF rectF2 = new RectF(bx - radius, by - radius, bx + radius, by + radius);
        path.moveTo(ax, ay + radius);
        path.arcTo(rectF, 90.0f, 180.0f);
        path.lineTo(bx, by - radius);
        path.arcTo(rectF2, 270.0f, 180.0f);
        canvas.drawPath(path, paint);
    }

    /**
     * Returns the split from the last draw, or -1 before any draw with a non-zero size.
     */
    public static float getOffset(StationsView view) {
        return view.offset;
    }

    public static float getMaxScroll(StationsView view) {
        return view.maxScroll;
    }

    public static StationsListener getListener(StationsView view) {
        return view.listener;
    }

    public static int getViewWidth(StationsView view) {
        return view.viewWidth;
    }

    public void setStations(Station left, Station right) {
        leftStation = left;
        rightStation = right;
        this.invalidate();
    }

    public void setLeftStation(Station station) {
        // Compared by reference, so an equal but different object still triggers a redraw while
        // the same object does not.
        if (station != leftStation) {
            leftStation = station;
            this.invalidate();
        }
    }

    public void setRightStation(Station station) {
        if (station != rightStation) {
            rightStation = station;
            this.invalidate();
        }
    }

    /**
     * Redraws only if a left station was set, but notifies the listener every time, even when it
     * was already empty.
     */
    public static void clearLeftStation(StationsView view) {
        view.setLeftStation(null);
        if (view.listener != null) {
            view.listener.onStationFromCleared();
        }
    }

    public static void clearRightStation(StationsView view) {
        view.setRightStation(null);
        if (view.listener != null) {
            view.listener.onStationToCleared();
        }
    }

    public void setListener(StationsListener listener) {
        this.listener = listener;
    }
}

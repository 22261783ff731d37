/*
 * Button that draws a centered icon with a caption below it over its normal content. An active
 * flag, true at first, chooses between the route icon with its label and the time-only icon with
 * its label.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

import ru.yandex.metro.R;

public class SwitchRoutePresentationButton extends Button {

    private final Bitmap inactiveBitmap;
    private final Bitmap activeBitmap;
    /**
     * Guards init so its paint setup runs once; every constructor calls it, so density is set
     * before any draw.
     */
    private boolean initialized = false;
    private float density = -1;

    private boolean active = true;

    private TextPaint textPaint;

    public SwitchRoutePresentationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inactiveBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_route_time_only);
        activeBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_route);
        textPaint = new TextPaint();
        init();
    }

    public SwitchRoutePresentationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inactiveBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_route_time_only);
        activeBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_route);
        textPaint = new TextPaint();
        init();
    }

    public SwitchRoutePresentationButton(Context context) {
        super(context);
        inactiveBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_route_time_only);
        activeBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_route);
        textPaint = new TextPaint();
        init();
    }

    private void init() {
        if (!initialized) {
            initialized = true;
            density = getResources().getDisplayMetrics().density;

            // Text size is 12 dp in pixels cut to an integer, for example 18 px at density 1.5.
            int textSize = (int)(12 * density);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Only the flag changes; nothing here calls invalidate, so the new look appears on the view's
     * next redraw.
     */
    public void deactivate() {
        active = false;
    }

    public void activate() {
        active = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base button draws first, so the icon and caption are painted on top of it.
        super.onDraw(canvas);

        if (active) {
            // The icon is centered by halving the leftover width, so a 96 px view and a 48 px icon
            // give x 24, and its top is 9 dp down. CENTER alignment centers the caption on width /
            // 2, with its baseline 53 dp down.
            canvas.drawBitmap(activeBitmap,  (getWidth() - activeBitmap.getWidth()) / 2, (int)(9 * density), new Paint());
            String str = getResources().getString(R.string.route_presentation);
            canvas.drawText(str, getWidth() / 2, 53 * density, textPaint);
        } else {
            canvas.drawBitmap(inactiveBitmap, (getWidth() - inactiveBitmap.getWidth()) / 2, (int)(9 * density), new Paint());
            String str = getResources().getString(R.string.time_only);
            canvas.drawText(str, getWidth() / 2, 53 * density, textPaint);
        }
    }
}

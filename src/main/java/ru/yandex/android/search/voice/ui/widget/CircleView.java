/*
 * Draws a filled, antialiased circle centred on the middle of the view's bottom edge, so only its
 * upper half is visible. The radius can be set from outside, and each change triggers a redraw.
 */
package ru.yandex.android.search.voice.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.yandex.searchlib.R;

public class CircleView extends View {

    public final Paint paint;

    public float radius;

    public CircleView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        //noinspection deprecation
        final int color = getResources().getColor(R.color.search_box_speech_circle);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // A zero radius means none has been set yet, so the first draw uses a third of the height
        // instead. For example, a height of 90 gives 30; integer division drops any remainder.
        if (radius == 0.0f) {
            radius = getHeight() / 3;
        }
        canvas.drawCircle(getWidth() / 2, getHeight(), radius, paint);
    }

    public void setRadius(final float radius) {
        this.radius = radius;
        invalidate();
    }
}

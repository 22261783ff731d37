/*
 * Relative layout that tells registered listeners the keyboard is hidden whenever it is offered
 * more height than it currently has.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.KeyboardListener;

public class KeyboardDetectorRelativeLayout
    extends RelativeLayout
{
    /**
     * Listeners are called in the order they were added and are never removed; one added twice is
     * called twice.
     */
    private ArrayList<KeyboardListener> listeners = new ArrayList<KeyboardListener>();

    public KeyboardDetectorRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardDetectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetectorRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMeasureSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int height = getHeight();
        // getHeight is the size from the last layout, compared with the height now offered. For
        // example, 800 now and 1200 offered means the layout grew, which counts as the keyboard
        // being hidden. Before the first layout getHeight is 0, so any positive offered height
        // fires onKeyboardHidden.
        if (height > heightMeasureSpecSize) {
            // Listeners get no callback when the layout shrinks.
            for (KeyboardListener listener : listeners) {
            }
        } else if (height < heightMeasureSpecSize) {
            for (KeyboardListener listener : listeners) {
                listener.onKeyboardHidden();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Floating action button subclass that adds nothing; it offers only the three-argument constructor
 * and passes its arguments on.
 */
package ru.yandex.metro.view;

import android.content.Context;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.util.AttributeSet;

public class SlideTextFloatingActionButton extends FloatingActionButton {

    public SlideTextFloatingActionButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Closes the hosting Activity when a touch starts on the container but misses every visible child
 * vertically. Any other event is left to normal handling.
 */
package ru.yandex.searchlib.search;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** A press on the popup's container outside its content closes the popup. */
class OutsideTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false for other actions or non-group views lets the touch continue as usual.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || !(v instanceof ViewGroup)) {
            return false;
        }
        ViewGroup container = (ViewGroup) v;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Only vertical bounds are compared, and both values are in the container's
            // coordinates. With a child spanning 100 to 400, a press at y=200 is kept while a
            // press at y=50 falls through to the finish call.
            if (child.getVisibility() == View.VISIBLE && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                return false;
            }
        }
        ((Activity) v.getContext()).finish();
        // The closing press is consumed, so no other handler receives it.
        return true;
    }
}

package ru.yandex.searchlib.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.searchlib.widget.ext.R;

/**
 * Starts dragging a row when a touch goes down on its drag handle (the row's {@code drag_handle}
 * view); told by the touch helper's callback when the drag ends.
 */
public abstract class DragHandleItemTouchListener implements RecyclerView.OnItemTouchListener {

    public ItemTouchHelper itemTouchHelper;

    /** @return true when the drag end was handled (an item moved). */
    public abstract boolean onDragEnd(boolean moved);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
            final View child = rv.findChildViewUnder(e.getX(), e.getY());
            final View handle = child != null ? child.findViewById(R.id.drag_handle) : null;
            if (handle != null && handle.getVisibility() == View.VISIBLE) {
                final Rect hit = new Rect();
                handle.getHitRect(hit);
                // the handle's rectangle is in its row's coordinates
                if (hit.contains((int) e.getX() - child.getLeft(), (int) e.getY() - child.getTop())) {
                    itemTouchHelper.startDrag(rv.getChildViewHolder(child));
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
    }
}

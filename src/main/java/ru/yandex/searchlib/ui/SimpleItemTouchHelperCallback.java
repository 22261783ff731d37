package ru.yandex.searchlib.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical drags of a list's rows: each step goes to the adapter's {@code onItemMove}; when the
 * row is let go, the drag handle listener is told whether anything moved. No swipes.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public final DragHandleItemTouchListener dragHandleListener;
    public ItemTouchHelperAdapter adapter;
    public boolean moved;

    public SimpleItemTouchHelperCallback(final DragHandleItemTouchListener dragHandleListener) {
        this.dragHandleListener = dragHandleListener;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source,
                          final RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // drags start from the handle only
        return false;
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        final boolean wasMoved = moved;
        moved = false;
        dragHandleListener.onDragEnd(wasMoved);
    }
}

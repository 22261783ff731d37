/*
 * Wires a RecyclerView of widget preference items to an adapter, drag-to-reorder through
 * ItemTouchHelper, and an optional decoration added to the list at construction. setupDragHandling
 * installs the adapter and touch handling, then applies the adapter's own limit through
 * setSelectedItem. setSelectedItem keeps the decoration's firstActivePosition and the adapter's
 * limit equal. previewChangeListener must be a BaseConfigurationActivity, because a finished drag
 * casts it to one to re-render the preview.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.searchlib.ui.DragHandleItemTouchListener;
import ru.yandex.searchlib.ui.SimpleItemTouchHelperCallback;

public class PreferencesItemsListController<T extends BaseWidgetPreferencesAdapter> {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WidgetPreviewChangeListener previewChangeListener;
    @Nullable
    public final BaseDeactivateItemDecoration deactivateDecoration;
    @Nullable
    public DragHandleItemTouchListener dragHandleListener;
    public final boolean notifyAfterDrag;

    public PreferencesItemsListController(@NonNull final RecyclerView recyclerView,
                                          @NonNull final WidgetPreviewChangeListener previewChangeListener,
                                          @Nullable final BaseDeactivateItemDecoration deactivateDecoration,
                                          final boolean notifyAfterDrag) {
        this.recyclerView = recyclerView;
        this.previewChangeListener = previewChangeListener;
        this.deactivateDecoration = deactivateDecoration;
        if (deactivateDecoration != null) {
            recyclerView.addItemDecoration(deactivateDecoration);
        }
        this.notifyAfterDrag = notifyAfterDrag;
    }

    /**
     * The adapter is cast unchecked to T. It is rebound only when its limit actually changes,
     * which avoids a full refresh when the value is the same.
     */
    public final void setSelectedItem(final int selectedItemsCount) {
        if (deactivateDecoration != null) {
            deactivateDecoration.firstActivePosition = selectedItemsCount;
        }

        final T adapter = (T) recyclerView.getAdapter();
        if (adapter != null) {
            if (adapter.limit != selectedItemsCount) {
                adapter.limit = selectedItemsCount;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removing the previous listener first keeps repeated calls from stacking touch listeners on
     * the list.
     */
    public final void setupDragHandling(@NonNull final T adapter) {
        if (dragHandleListener != null) {
            recyclerView.removeOnItemTouchListener(dragHandleListener);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        dragHandleListener = new DragHandleItemTouchListener() {

            @Override
            public final boolean onDragEnd(final boolean moved) {
                // After a drag that moved an item, the preview is re-rendered. When
                // notifyAfterDrag is set, the adapter refresh is posted, so it runs on a later
                // main-thread message rather than inside the callback that ended the drag.
                if (moved) {
                    ((BaseConfigurationActivity) previewChangeListener).renderPreview();
                    if (notifyAfterDrag) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        };

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(dragHandleListener);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // The listener keeps the helper, and the callback keeps the adapter. Both are set before
        // the helper is attached to the list.
        dragHandleListener.itemTouchHelper = helper;
        recyclerView.addOnItemTouchListener(dragHandleListener);

        recyclerView.setAdapter(adapter);
        callback.adapter = adapter;
        helper.attachToRecyclerView(recyclerView);

        // The decoration is synced to the adapter's current limit. The adapter is not notified
        // here, since its limit already equals the value.
        setSelectedItem(adapter.limit);
    }
}

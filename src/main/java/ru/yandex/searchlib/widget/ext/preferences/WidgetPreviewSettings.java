/*
 * Base for one kind of preview setting. It keeps the starting item list and count, while
 * subclasses supply the current items, item equality and the changed preferences. hasChanges
 * compares the current state against the starting snapshot, using getVisibleCount to limit how
 * many items are checked.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.widget.ext.WidgetSettings;

public abstract class WidgetPreviewSettings<T> implements WidgetSettings {

    /**
     * The count at construction. currentCount can be changed later, and initialCount is what it is
     * compared against.
     */
    public final int initialCount;
    public final List items;
    public int currentCount;

    public WidgetPreviewSettings(@NonNull final List items, final int currentCount) {
        this.initialCount = currentCount;
        this.items = items;
        this.currentCount = currentCount;
    }

    public abstract List getCurrentItems();
    public abstract boolean isSameItem(final Object oldItem, final Object otherItem);
    public abstract ChangedPrefs getChangedPrefs();

    /**
     * For example, currentCount 5 with 3 items gives 3, and currentCount 2 with 3 items gives 2.
     */
    public final int getVisibleCount() {
        return Math.min(currentCount, items.size());
    }

    /**
     * Reports a change when the count differs, the size differs, or any of the first visible
     * items differs.
     */
    public final boolean hasChanges() {
        List current = getCurrentItems();
        // This check also guarantees that the two lists are the same size before the loop indexes
        // both.
        if (currentCount != initialCount || current.size() != items.size()) {
            return true;
        }

        // Items past the visible count aren't compared. For example, with count 2, starting items
        // [a, b, c] and current items [a, b, d] report no change.
        for (int i = 0; i < getVisibleCount(); i++) {
            if (!isSameItem((T) current.get(i), (T) items.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Holds the changed items together with a Bundle of changed values, as returned by
     * getChangedPrefs.
     */
    public static class ChangedPrefs {

        @NonNull
        public final ArrayList changedItems;
        @NonNull
        public final Bundle changedBundle;

        public ChangedPrefs(@NonNull ArrayList changedItems, @NonNull Bundle changedBundle) {
            this.changedItems = changedItems;
            this.changedBundle = changedBundle;
        }
    }

}

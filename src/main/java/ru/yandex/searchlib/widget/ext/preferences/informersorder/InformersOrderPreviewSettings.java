/*
 * Holds the elements of one widget line for the order screen. The list passed in goes to the base
 * class, and a copy made at construction serves as the current items. getElementIds takes the ids
 * of the first visible-count items, and getChangedPrefs reports ELEMENTS with the line number
 * whenever the base class sees changes.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

class InformersOrderPreviewSettings extends WidgetPreviewSettings<WidgetElement> {

    /**
     * One key, shared by every instance's getChangedPrefs.
     */
    public static final ArrayList changedKeys;
    public final int elementsLineNumber;
    public final int maxElements;
    public final boolean canDeactivate;
    public final boolean canEdit;
    public final ArrayList elements;

    static {
        changedKeys = new ArrayList(1);
        changedKeys.add("ELEMENTS");
    }

    public InformersOrderPreviewSettings(
            final ArrayList elements,
            final int elementsLineNumber,
            final int currentCount,
            final int maxElements,
            final boolean canDeactivate,
            final boolean personalCollectionsEnabled,
            final boolean canEdit,
            final boolean searchLineEnabledDefault) {
        super(elements, currentCount);
        // A separate copy, so later reordering of the list passed to super leaves this one as it
        // was.
        this.elements = new ArrayList(elements);
        this.elementsLineNumber = elementsLineNumber;
        this.maxElements = maxElements;
        this.canDeactivate = canDeactivate;
        this.canEdit = canEdit;
    }

    @Override
    public List getCurrentItems() {
        return elements;
    }

    @Override
    public boolean isSameItem(final Object left, final Object right) {
        // Two nulls match, a null and a non-null don't; otherwise items match when their ids are
        // equal.
        if (left == null || right == null) {
            return left == right;
        }

        return ((WidgetElement) left).getId().equals(((WidgetElement) right).getId());
    }

    @Override
    public int getTransparency(final Context context) {
        // Returns the fourth constructor argument, where the activity passes the widget's stored
        // transparency.
        return maxElements;
    }

    @Override
    public ChangedPrefs getChangedPrefs() {
        if (hasChanges()) {
            final Bundle args = new Bundle(1);
            args.putInt("elementsLineNumber", elementsLineNumber);
            return new ChangedPrefs(changedKeys, args);
        }
        return new ChangedPrefs(new ArrayList<>(0), null);
    }

    @Override
    public List getLineElementIds(final Context context, final int lineNumber) {
        // Only the configured line has ids; any other line number gets an empty list.
        if (lineNumber == elementsLineNumber) {
            return getElementIds();
        }
        return Collections.emptyList();
    }

    public ArrayList getElementIds() {
        final int visibleCount = getVisibleCount();
        final ArrayList elementIds = new ArrayList<>(visibleCount);
        // Items [a, b, c, d] with a visible count of 2 give [a, b].
        for (int i = 0; i < visibleCount; i++) {
            elementIds.add(((WidgetElement) items.get(i)).getId());
        }
        return elementIds;
    }

    @Override
    public boolean isTrendEnabled(final Context context) {
        // Returns the fifth constructor argument, which the activity fills from the stored trend
        // switch.
        return canDeactivate;
    }

    @Override
    public boolean isSearchLineEnabled(final Context context) {
        return canEdit;
    }
}

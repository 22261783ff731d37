/*
 * Keeps an editable copy of the element order, the count of leading elements that are enabled, and
 * the transparency for the settings preview. setEnabled keeps the rule that enabled elements are
 * exactly currentItems[0, currentCount). getEnabledElements and getLineElementIds read that prefix
 * for the preview's single line. getChangedPreferences compares against the starting state to name
 * the keys that need saving. currentCount and hasChanges come from WidgetPreviewSettings.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

/**
 * The older widget settings screen's preview state: the elements in order, of which the first
 * currentCount are enabled, and the transparency. The changed preferences are named as the
 * widget's keys: "enabled_elements" and "transparency".
 */
public class WidgetConfigState extends WidgetPreviewSettings<WidgetElement> {
    private final List<WidgetElement> currentItems;
    private final int initialTransparency;
    private int transparency;

    public WidgetConfigState(List<WidgetElement> items, int activeCount, int transparency) {
        super(items, activeCount);
        // The copy lets reordering leave the caller's list untouched.
        this.currentItems = new ArrayList<>(items);
        // The starting transparency is kept so getChangedPreferences can tell whether it moved.
        this.initialTransparency = transparency;
        this.transparency = transparency;
    }

    /** Moves the element to the end of the enabled ones, or just past them when disabled. */
    public void setEnabled(WidgetElement element, boolean enabled) {
        int index = currentItems.indexOf(element);
        // Returns on an unknown element, or when its state already matches: index < currentCount
        // is its current enabled state.
        if (index < 0 || (index < currentCount) == enabled) {
            return;
        }
        // Removing first, then inserting at currentCount, keeps the prefix rule. From [A,B,C] with
        // count 1, enabling C gives [A,C,B] with count 2. Disabling A then gives [C,A,B] with
        // count 1.
        currentItems.remove(index);
        if (enabled) {
            currentItems.add(currentCount++, element);
        } else {
            currentItems.add(--currentCount, element);
        }
    }

    public boolean isEnabled(WidgetElement element) {
        int index = currentItems.indexOf(element);
        return index >= 0 && index < currentCount;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public ArrayList<String> getChangedPreferences() {
        ArrayList<String> changed = new ArrayList<>();
        if (hasChanges()) {
            changed.add("enabled_elements");
        }
        if (transparency != initialTransparency) {
            changed.add("transparency");
        }
        return changed;
    }

    @Override
    public List<String> getEnabledElements(Context context) {
        List<String> ids = new ArrayList<>();
        // The min keeps subList from throwing when currentCount exceeds the list size.
        for (WidgetElement element : currentItems.subList(0, Math.min(currentCount, currentItems.size()))) {
            ids.add(element.getId());
        }
        return ids;
    }

    @Override
    public List getCurrentItems() {
        return currentItems;
    }

    @Override
    public boolean isSameItem(Object oldItem, Object otherItem) {
        // Two element objects with equal ids count as the same item.
        return ((WidgetElement) oldItem).getId().equals(((WidgetElement) otherItem).getId());
    }

    @Override
    public ChangedPrefs getChangedPrefs() {
        // No extra values go with the changed keys, so the Bundle is empty.
        return new ChangedPrefs(getChangedPreferences(), new Bundle());
    }

    @Override
    public boolean isTrendEnabled(Context context) {
        return false;
    }

    @Override
    public boolean isSearchLineEnabled(Context context) {
        return true;
    }

    @Override
    public int getTransparency(Context context) {
        return transparency;
    }

    @Override
    public List getLineElementIds(Context context, int line) {
        return line == 0 ? getEnabledElements(context) : Collections.emptyList();
    }
}

/*
 * Holds the editable settings of an informer-lines widget for its preview: trend, transparency,
 * personal collections and search line, each stored next to its starting value. getChangedPrefs
 * compares current values with starting ones and names each setting that differs. It adds LINES
 * when the base class reports changes. Line element ids are read from the base class items.
 * getCurrentItems returns a separate list of the starting lines, made at construction.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

class InformerLinesPreviewSettings extends WidgetPreviewSettings<List<WidgetElement>> {
    public final RegionImpl initialRegion;
    public final RegionImpl region;
    public final ArrayList<List<WidgetElement>> elements;
    public final boolean linesEnabled;

    public final int initialTransparency;
    public final boolean initialTrend;
    public final boolean initialPersonalCollections;
    public final boolean initialSearchLine;

    public final int maxLines;

    public boolean trend;
    public int transparency;
    public boolean personalCollections;
    public boolean searchLine;

    public InformerLinesPreviewSettings(final ArrayList<List<WidgetElement>> initialElements, final int appWidgetId,
                                        final int transparency, final boolean trend,
                                        final boolean personalCollections, final boolean searchLine, final boolean linesEnabled,
                                        final RegionImpl initialRegion,
                                        final int maxLines) {
        super(initialElements, appWidgetId);
        // elements is a new list holding the same line objects, so lines later added to or removed
        // from initialElements do not change it.
        elements = new ArrayList<>(initialElements);
        initialTransparency = transparency;
        this.transparency = transparency;
        initialTrend = trend;
        this.trend = trend;
        initialPersonalCollections = personalCollections;
        this.personalCollections = personalCollections;
        initialSearchLine = searchLine;
        this.searchLine = searchLine;
        this.linesEnabled = linesEnabled;
        this.initialRegion = initialRegion;
        this.region = this.initialRegion;
        this.maxLines = maxLines;
    }

    @Override
    public final boolean isTrendEnabled(final Context context) {
        return trend;
    }

    @Override
    public final boolean isSearchLineEnabled(final Context context) {
        return searchLine;
    }

    @Override
    public final ChangedPrefs getChangedPrefs() {
        // Capacity 2 is only a starting size and the list grows as needed; changing transparency
        // from 0 to 40 and turning trend off from on yields [TRANSPARENCY, TREND].
        final ArrayList<String> changedPrefs = new ArrayList<>(2);

        // Line changes come from the base class hasChanges, not from a comparison of elements
        // here.
        if (hasChanges()) {
            changedPrefs.add("LINES");
        }
        if (initialTransparency != transparency) {
            changedPrefs.add("TRANSPARENCY");
        }
        if (initialTrend != trend) {
            changedPrefs.add("TREND");
        }

        if (initialPersonalCollections != personalCollections) {
            changedPrefs.add("PERSONAL_COLLECTIONS");
        }

        if (initialSearchLine != searchLine) {
            changedPrefs.add("SEARCHLINE");
        }

        // Regions are compared by their id when both are set, and by reference otherwise. Two
        // nulls count as equal; null against a region counts as a change.
        if (region != null && initialRegion != null
                ? region.id != initialRegion.id
                : region != initialRegion) {
            changedPrefs.add("REGION");
        }

        // The second ChangedPrefs argument is null here.
        return new ChangedPrefs(changedPrefs, null);
    }

    @Override
    public final boolean isSameItem(final Object oldItem, final Object newItem) {
        // Items match only when they are the same object; equal but distinct lists count as
        // different.
        return oldItem == newItem;
    }

    @Override
    public final List<String> getLineElementIds(final Context context, final int line) {
        // line must be a valid index into the base class items; each element of that line is
        // mapped to its id, in order.
        final List<WidgetElement> widgetElements = (List<WidgetElement>) items.get(line);
        final List<String> elementIds = new ArrayList<>(widgetElements.size());
        for (final WidgetElement element : widgetElements) {
            elementIds.add(element.getId());
        }

        return elementIds;
    }

    @Override
    public final int getTransparency(final Context context) {
        return transparency;
    }

    @Override
    public final List<List<WidgetElement>> getCurrentItems() {
        return elements;
    }
}

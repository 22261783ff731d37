/*
 * Plans which element ids appear on which widget rows and records the plan in an
 * ElementsLayoutState. fillLayout first gathers as candidates the provider ids whose getElement
 * result is non-null, then adds rows from the layout settings' saved per-line element lists, then
 * single-candidate rows, then packs the remaining candidates into rows of at most maxColumns ids.
 * Rows are only added while lines holds fewer than startFrom rows, and packed rows also stop once
 * lineCount reaches maxLines. ElementsLayoutState.addElements decides how a saved or leftover row
 * is recorded, including turning a lone "Time" into "TimeBig".
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import ru.yandex.searchlib.util.CollectionUtils;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public class WidgetElementsExpandingLayout implements WidgetElementsLayout {


    /**
     * Replaced by a new state on each fillLayout call, never merged with the previous one.
     */
    public ElementsLayoutState layoutState;

    public WidgetElementsExpandingLayout(Context context, WidgetLayoutSettings layoutSettings, WidgetElementProviderImpl elementProvider, int startFrom, boolean doClear) {
        fillLayout(context, layoutSettings, elementProvider, startFrom, doClear);
    }

    /**
     * The constructor's doClear argument arrives here as isLightMode and is passed on to both
     * WidgetUtils calls.
     */
    public final void fillLayout(final Context context, WidgetLayoutSettings layoutSettings, final WidgetElementProviderImpl elementProvider, final int startFrom, final boolean isLightMode) {
        final ElementsLayoutState layoutState = new ElementsLayoutState();
        layoutState.lines = new ArrayList<>();
        layoutState.allElements = new ArrayList<>();
        layoutState.addedElements = new HashSet<>();
        // Insertion order keeps the provider's id order, and the set drops a duplicate id.
        layoutState.candidates = new LinkedHashSet<>();
        layoutState.singleCandidates = new LinkedHashSet<>();
        layoutState.lineCount = 0;
        final ArrayList elementIds = elementProvider.getElementIds();
        for (String elementId : (ArrayList<String>) elementIds) {
            final WidgetElement element = elementProvider.getElement(elementId);
            if (element == null) {
                continue;
            }
            elementProvider.checkElement(elementId);
            layoutState.candidates.add(elementId);
        }
        this.layoutState = layoutState;

        // Integer.MAX_VALUE passes through unchanged; otherwise the offset is shifted by the
        // minimum rows, e.g. minRows 1 and startFrom 2 give 3.
        final int startFrom2 = startFrom != Integer.MAX_VALUE ? layoutSettings.getMinRows() + startFrom : Integer.MAX_VALUE;
        final int maxRows = WidgetUtils.getMaxRows(context, startFrom2, isLightMode);
        // Rows beyond the minimum: if calculateLineCount gives 4 and minRows is 1, up to 3 saved
        // lines are read.
        final int firstLinesCount = WidgetUtils.calculateLineCount(context, maxRows, layoutSettings.getColumnCount(), layoutSettings.getMaxRows(), layoutSettings.getMinRows(), isLightMode) - layoutSettings.getMinRows();
        final int maxColumns = layoutSettings.getMaxColumns();
        // Rows needed to hold every candidate: 7 candidates with 4 columns give ceil(1.75) = 2.
        final int maxLines = (int) Math.ceil((double) layoutState.candidates.size() / (double) maxColumns);
        for (int lineIndex = 0; lineIndex < firstLinesCount; ++lineIndex) {
            final List elementLayouts = layoutSettings.getElementLayouts(context, lineIndex);
            // The first line index with no saved elements ends the loop, so later saved lines are
            // not read.
            if (elementLayouts.isEmpty()) {
                break;
            }
            layoutState.addElements(elementLayouts);
        }
        // Each single candidate not yet placed gets a row of its own that does not raise
        // lineCount; the loop stops once lines reaches startFrom.
        for (final String elementId : (LinkedHashSet<String>) this.layoutState.singleCandidates) {
            if (this.layoutState.lines.size() < startFrom) {
                final ElementsLayoutState lineIds = this.layoutState;
                if (!lineIds.addedElements.contains(elementId)) {
                    final ElementsLayoutState state2 = this.layoutState;
                    if (!state2.allElements.contains(elementId)) {
                        lineIds.lines.add(Collections.singletonList(elementId));
                        this.layoutState.addedElements.add(elementId);
                    }
                }
            } else {
                break;
            }
        }
        List lineIds = null;
        for (String elementId : (LinkedHashSet<String>) this.layoutState.candidates) {

            // Ids already placed by the saved lines or the single-candidate rows are skipped, so
            // an id appears in at most one row.
            if (this.layoutState.lines.size() < startFrom && this.layoutState.lineCount < maxLines) {
                final ElementsLayoutState state2 = this.layoutState;
                if (!state2.addedElements.contains(elementId)) {
                    final ElementsLayoutState state3 = this.layoutState;
                    if (!state3.allElements.contains(elementId)) {
                        if (lineIds == null) {
                            lineIds = new ArrayList(maxColumns);
                        }
                        lineIds.add(elementId);
                        // A full row goes through addLine and counts toward maxLines; with 5
                        // candidates and 4 columns the first four form one row and the fifth is
                        // left over.
                        if (lineIds.size() >= maxColumns) {
                            this.layoutState.addLine(lineIds);
                            lineIds = null;
                        }
                    }
                }
            } else {
                break;
            }
        }
        // The leftover partial row goes through addElements rather than addLine, so a lone
        // leftover "Time" is shown as "TimeBig".
        if (lineIds != null) {
            this.layoutState.addElements(lineIds);
        }

    }

    /**
     * lines holds every row in display order. allElements and lineCount track only rows added
     * through addLine. addedElements tracks ids placed as single-candidate lines, which do not
     * count toward lineCount, and a "Time" promoted to "TimeBig".
     */
    public static class ElementsLayoutState {

        public ArrayList lines;
        public ArrayList allElements;
        public HashSet addedElements;
        public int lineCount;
        public LinkedHashSet candidates;
        public LinkedHashSet singleCandidates;
        /**
         * Empty or null lists are ignored, so lineCount counts only non-empty rows.
         */
        public final void addLine(@NonNull final List elements) {
            if (CollectionUtils.isEmpty(elements)) {
                return;
            }

            lines.add(elements);
            allElements.addAll(elements);
            ++lineCount;
        }

        /**
         * A lone "Time" becomes a counted "TimeBig" row while "Time" itself is marked as added, so
         * the later loops in fillLayout skip it. A lone id from singleCandidates goes into lines
         * uncounted, and any other list is added with addLine.
         */
        public final void addElements(final List elements) {
            if (CollectionUtils.isEmpty(elements)) {
                return;
            }
            if (elements.size() == 1) {
                final String elementId = (String) elements.get(0);
                if ("Time".equals(elementId)) {
                    addLine(Collections.singletonList("TimeBig"));
                    addedElements.add(elementId);
                } else if (singleCandidates.contains(elementId)) {
                    lines.add(Collections.singletonList(elementId));
                    addedElements.add(elementId);
                } else {
                    addLine(elements);
                }
            } else {
                addLine(elements);
            }
        }
    }
}

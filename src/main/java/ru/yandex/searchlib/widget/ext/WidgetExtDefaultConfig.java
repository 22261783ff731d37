/*
 * Holds a default widget layout as rows of element ids, plus every id flattened in row order; for
 * example rows [[Time, Traffic], [Weather]] give allElements [Time, Traffic, Weather]. The rows
 * list is stored by reference.
 */
package ru.yandex.searchlib.widget.ext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class WidgetExtDefaultConfig {
    public final List lines;
    public final ArrayList allElements;

    public WidgetExtDefaultConfig(final List lines) {
        this.lines = lines;
        final ArrayList allElements = new ArrayList<>();
        final Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            allElements.addAll((Collection) iterator.next());
        }
        this.allElements = allElements;
    }
}

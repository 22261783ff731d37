/*
 * A process-wide, insertion-ordered set of element ids held in a static field; it is null until
 * assigned.
 */
package ru.yandex.searchlib.widget.ext;

import java.util.LinkedHashSet;

public abstract class WidgetExtInformersHolder {

    public static LinkedHashSet elements = null;
}

/*
 * Implements the empty WidgetComponent interface by holding one WidgetExtInfoProvider, set once at
 * construction and exposed as a final field.
 */
package ru.yandex.searchlib.widget;

import ru.yandex.searchlib.widget.ext.WidgetExtInfoProvider;

public class SimpleWidgetComponent implements WidgetComponent {
    public final WidgetExtInfoProvider widgetExtInfoProvider;

    public SimpleWidgetComponent(final WidgetExtInfoProvider widgetExtInfoProvider) {
        this.widgetExtInfoProvider = widgetExtInfoProvider;
    }
}

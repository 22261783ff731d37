/*
 * Empty interface that adds no methods to implementing classes.
 */
package ru.yandex.searchlib.widget.ext.preferences;

public interface WidgetPreviewSettingsChangeListener {

}

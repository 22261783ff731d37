package ru.yandex.searchlib.widget.ext.preferences;

/**
 * The screen that shows the widget's preview; the settings lists hand it their changes (marker
 * interface with no methods, as {@link WidgetPreviewSettingsChangeObserver}).
 */
public interface WidgetPreviewChangeListener {

}

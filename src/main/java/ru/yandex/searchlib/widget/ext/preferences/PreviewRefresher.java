package ru.yandex.searchlib.widget.ext.preferences;

/** The older settings screen that shows the widget's preview: its preference screens ask it to render again. */
public interface PreviewRefresher extends WidgetPreviewChangeListener {
    void refreshPreview();
}

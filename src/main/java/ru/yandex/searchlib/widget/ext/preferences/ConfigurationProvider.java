package ru.yandex.searchlib.widget.ext.preferences;

/** Hands the older settings screen's preference screens the preview state they edit. */
public interface ConfigurationProvider {
    WidgetConfigState getPreviewSettings();
}

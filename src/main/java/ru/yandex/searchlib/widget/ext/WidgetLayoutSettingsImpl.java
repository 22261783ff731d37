/*
 * Answers layout limits with fixed values: 1 to 4 rows, 2 columns and at most 4 columns. The
 * getClass calls only dereference the provider or its default config, so a null there throws
 * before the constant is returned. Element layouts come straight from
 * WidgetSettings.getLineElementIds.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

import ru.yandex.searchlib.widget.WidgetInfoProvider;

public class WidgetLayoutSettingsImpl implements WidgetLayoutSettings {

    public final WidgetSettings settings;
    public final WidgetInfoProvider infoProvider;

    public WidgetLayoutSettingsImpl(final WidgetSettings settings, final WidgetInfoProvider infoProvider) {
        this.settings = settings;
        this.infoProvider = infoProvider;
    }

    @Override
    public final int getMinRows() {
        this.infoProvider.getClass();
        return 1;
    }

    @Override
    public final int getMaxRows() {
        this.infoProvider.getClass();
        return 4;
    }

    @Override
    public final int getColumnCount() {
        ((WidgetExtInfoProvider) this.infoProvider).defaultConfig.getClass();
        return 2;
    }

    @Override
    public final int getMaxColumns() {
        this.infoProvider.getClass();
        return 4;
    }

    @Override
    public final List<List<String>> getElementLayouts(final Context context, final int widgetId) {
        return this.settings.getLineElementIds(context, widgetId);
    }
}

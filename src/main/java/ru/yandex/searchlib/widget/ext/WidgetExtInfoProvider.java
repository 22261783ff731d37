/*
 * Supplies the extended widget's default layout and creates its informer settings. The constructor
 * flattens DEFAULT_CONFIG_LINES into a WidgetExtDefaultConfig and checks it: at most 4 lines, each
 * with 1 to 4 ids, otherwise IllegalArgumentException. The one line of four ids defined here
 * passes. createSettings wraps this provider and the trend config in
 * WidgetExtInformersConsumerSettings.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

public class WidgetExtInfoProvider implements WidgetInfoProvider {

    /**
     * One row of four ids, which is exactly the per-line limit the constructor enforces.
     */
    public static final List DEFAULT_CONFIG_LINES = Collections.singletonList(Arrays.asList(
                    "Time",
                    "Traffic",
                    "Battery",
                    "Weather"));

    public final WidgetExtDefaultConfig defaultConfig;

    public WidgetExtInfoProvider() {
        final WidgetExtDefaultConfig config = new WidgetExtDefaultConfig(DEFAULT_CONFIG_LINES);
        if (!DEFAULT_CONFIG_LINES.isEmpty()) {
            if (DEFAULT_CONFIG_LINES.size() > 4) {
                throw new IllegalArgumentException("Number of default element lines must not exceed 4");
            }
            for (List line : (List<List>) DEFAULT_CONFIG_LINES) {
                if (line.isEmpty()) {
                    throw new IllegalArgumentException("Number of default element in line must not be empty");
                }
                if (line.size() > 4) {
                    throw new IllegalArgumentException("Number of default element in line must not exceed 4");
                }
            }
        }
        // Assigned only after all checks pass, so a rejected configuration fails construction.
        defaultConfig = config;
    }

    /**
     * Each call builds a fresh settings object, so its widget-id cache is not shared between
     * calls.
     */
    public final InformersSettings createSettings(final Application application) {
        return new WidgetExtInformersConsumerSettings(application, this, SearchLibInternalCommon.getTrendConfig());
    }
}

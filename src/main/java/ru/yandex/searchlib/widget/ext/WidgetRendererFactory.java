/*
 * Builds the full widget renderer after applying the features config to the info provider.
 */
package ru.yandex.searchlib.widget.ext;

import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

public class WidgetRendererFactory {

    public final WidgetFeaturesConfig featuresConfig;

    public WidgetRendererFactory(WidgetFeaturesConfig featuresConfig) {
        this.featuresConfig = featuresConfig;
    }

    public final WidgetRendererFull createRenderer(TrendSettings trendSettings, WidgetSettings settings,
                                                   WidgetElementsLayout elementsLayout,
                                                   WidgetInfoProvider infoProvider,
                                                   WidgetElementProviderImpl elementsProvider,
                                                   Map providers) {

        // The config is applied before the renderer is built, so the renderer and its search-line
        // renderer receive the already adjusted provider.
        WidgetUtils.applyFeaturesConfig(infoProvider, featuresConfig);
        return new WidgetRendererFull(elementsLayout, elementsProvider, infoProvider, settings,
                trendSettings, featuresConfig, providers);
    }
}

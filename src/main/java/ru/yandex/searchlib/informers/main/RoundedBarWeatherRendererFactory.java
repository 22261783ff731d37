/*
 * Makes the rounded bar's weather renderer by handing each call to a new
 * BarWeatherInformerViewRendererFactory built with the current theme, which passes weather data on
 * and gives null for data of any other type.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;

/** The weather informer of the rounded bar, in its theme. */
public class RoundedBarWeatherRendererFactory implements InformerViewRendererFactory {

    /**
     * Read anew at each create call, so a change applies to renderers made afterwards; null until
     * set.
     */
    public String theme;

    @Override
    public InformerViewRenderer create(Context context, NotificationConfig config, InformerData data,
                                       NotificationDeepLinkBuilder deepLinkBuilder) {
        return new BarWeatherInformerViewRendererFactory(theme).create(context, config, data, deepLinkBuilder);
    }
}

package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;

/** The weather informer of the squared bar, in the bar's style ("light" or the default). */
public class BarWeatherInformerViewRendererFactory implements InformerViewRendererFactory {

    public final String barStyle;

    public BarWeatherInformerViewRendererFactory(String barStyle) {
        this.barStyle = barStyle;
    }

    @Override
    public InformerViewRenderer create(Context context, NotificationConfig config, InformerData data,
                                       NotificationDeepLinkBuilder deepLinkBuilder) {
        WeatherInformerData typed = data instanceof WeatherInformerData ? (WeatherInformerData) data : null;
        return new BarWeatherInformerViewRenderer("weather", context, typed);
    }

    /** Draws the informer when it has data; informer is the informer's id, data what it draws. */
    public static class BarWeatherInformerViewRenderer extends WeatherInformerViewRenderer {
        public final String informer;
        public final WeatherInformerData data;

        public BarWeatherInformerViewRenderer(String informer, Context context, WeatherInformerData data) {
            super(context, data);
            this.informer = informer;
            this.data = data;
        }

        @Override
        public boolean hasContent() {
            return data != null;
        }
    }
}

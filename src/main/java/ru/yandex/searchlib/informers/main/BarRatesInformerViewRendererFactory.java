package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;

/** The currency informer of the squared bar, in the bar's style ("light" or the default). */
public class BarRatesInformerViewRendererFactory implements InformerViewRendererFactory {

    public final String barStyle;

    public BarRatesInformerViewRendererFactory(String barStyle) {
        this.barStyle = barStyle;
    }

    @Override
    public InformerViewRenderer create(Context context, NotificationConfig config, InformerData data,
                                       NotificationDeepLinkBuilder deepLinkBuilder) {
        RatesInformerData typed = data instanceof RatesInformerData ? (RatesInformerData) data : null;
        return new BarRatesInformerViewRenderer("currency", typed);
    }

    /** Draws the informer when it has data; informer is the informer's id, data what it draws. */
    public static class BarRatesInformerViewRenderer extends RatesInformerViewRenderer {
        public final String informer;
        public final RatesInformerData data;

        public BarRatesInformerViewRenderer(String informer, RatesInformerData data) {
            super(data);
            this.informer = informer;
            this.data = data;
        }

        @Override
        public boolean hasContent() {
            return data != null;
        }
    }
}

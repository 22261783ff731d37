package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;

/** The traffic informer of the squared bar, in the bar's style ("light" or the default). */
public class BarTrafficInformerViewRendererFactory implements InformerViewRendererFactory {

    public final String barStyle;

    public BarTrafficInformerViewRendererFactory(String barStyle) {
        this.barStyle = barStyle;
    }

    @Override
    public InformerViewRenderer create(Context context, NotificationConfig config, InformerData data,
                                       NotificationDeepLinkBuilder deepLinkBuilder) {
        TrafficInformerData typed = data instanceof TrafficInformerData ? (TrafficInformerData) data : null;
        return new BarTrafficInformerViewRenderer("traffic", typed);
    }

    /** Draws the informer when it has data; informer is the informer's id, data what it draws. */
    public static class BarTrafficInformerViewRenderer extends TrafficInformerViewRenderer {
        public final String informer;
        public final TrafficInformerData data;

        public BarTrafficInformerViewRenderer(String informer, TrafficInformerData data) {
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

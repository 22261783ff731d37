/*
 * Makes the rounded bar's traffic renderer by handing each call to a new
 * BarTrafficInformerViewRendererFactory built with the current theme.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;

/** The traffic informer of the rounded bar, in its theme. */
public class RoundedTrafficRendererFactory implements InformerViewRendererFactory {

    /**
     * Set by the caller and read at each create call, so a change applies to renderers made
     * afterwards; left unset it is null.
     */
    public String theme;

    @Override
    public InformerViewRenderer create(Context context, NotificationConfig config, InformerData data,
                                       NotificationDeepLinkBuilder deepLinkBuilder) {
        return new BarTrafficInformerViewRendererFactory(theme).create(context, config, data, deepLinkBuilder);
    }
}

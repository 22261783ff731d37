/*
 * Base for single-currency rate elements. A click builds a widget deep link tagged with the
 * subclass's informer key and the widget id, adds the rates URL parameter and wraps the link in a
 * PendingIntent.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.app.PendingIntent;
import android.content.Context;

import ru.yandex.searchlib.deeplinking.DefaultMainInformerDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.widget.ext.elements.BaseInformerWidgetElement;

public abstract class RatesElement extends BaseInformerWidgetElement<RatesInformerData> {

    public RatesElement(final InformerData data) {
        super(data);
    }

    @Override
    public final PendingIntent createClickIntent(
            final Context context, final RatesInformerData informerData, final int widgetId) {
        RatesInformerData rates = (RatesInformerData) informerData;
        String informerId = getInformerKey();
        WidgetDeepLinkBuilder builder = WidgetDeepLinkBuilder
                .forInformer(widgetId, informerId);
        new DefaultMainInformerDeepLinkBuilder();
        // The same informerId tags both the link and the rates parameter, so a subclass's
        // getInformerKey feeds both.
        DefaultMainInformerDeepLinkBuilder.addRatesUrlParam(builder, rates, informerId);
        return builder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public abstract String getInformerKey();
}

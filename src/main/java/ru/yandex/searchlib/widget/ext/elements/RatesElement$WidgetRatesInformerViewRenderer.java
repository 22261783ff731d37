package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

/**
 * Draws only the currency this element was built for.
 */
public class RatesElement$WidgetRatesInformerViewRenderer extends RatesInformerViewRenderer {
    public final boolean usd;

    public RatesElement$WidgetRatesInformerViewRenderer(RatesInformerData ratesInformerData, boolean usd) {
        super(ratesInformerData);
        this.usd = usd;
    }

    @Override
    public void renderRate(Context context, RemoteViews remoteViews,
            RatesInformerViewRenderer.RatesViewIdsHolder ratesViewIdsHolder, String currency, Float value,
            String valueStr, String trend) {
        int layout;
        int textViewLayoutId;
        if (this.usd && "USD".equals(currency)) {
            layout = R.layout.searchlib_widget_rates_element_usd_text;
            textViewLayoutId = R.id.rates_widget_usd_text;
        } else if (this.usd || !"EUR".equals(currency)) {
            return;
        } else {
            layout = R.layout.searchlib_widget_rates_element_eur_text;
            textViewLayoutId = R.id.rates_widget_eur_text;
        }
        // Clears the container first, so repeated renders replace the text view instead of
        // stacking copies.
        remoteViews.removeAllViews(textViewLayoutId);
        remoteViews.addView(textViewLayoutId, new RemoteViews(context.getPackageName(), layout));
        super.renderRate(context, remoteViews, ratesViewIdsHolder, currency, value, valueStr, trend);
    }

    @Override
    public int getTrendIcon(String trend) {
        // A null trend throws NullPointerException in this string switch. Unknown values map to 0.
        switch (trend) {
            case "UPWARD":
                return R.drawable.searchlib_widget_rates_trend_up;
            case "DOWNWARD":
                return R.drawable.searchlib_widget_rates_trend_down;
            default:
                return 0;
        }
    }

    @Override
    public int getCurrencyIcon(Context context, String currency) {
        // Ignores the currency argument and uses the element's own icon.
        return this.usd ? R.drawable.searchlib_widget_rates_usd : R.drawable.searchlib_widget_rates_eur;
    }
}

/*
 * Widget element for a single currency rate, USD or EUR according to the usd flag fixed at
 * construction. The constructor wraps the rates data in WidgetRatesInformerData, which answers
 * only for the chosen currency. The renderer subclass likewise draws only that currency: it
 * inserts a currency-specific text layout and then delegates to RatesInformerViewRenderer. The
 * flag also selects the ids, title, layouts, icons, preview colour and click deep link. The link
 * carries the rate's URL when there is one.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.BaseRatesInformerData;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;

public class RatesElement extends BaseInformerWidgetElement {
    public final boolean usd;

    public RatesElement(final RatesInformerData ratesInformerData, final boolean usd) {
        // Wrapping filters the data handed to the base element down to the one currency this
        // element shows.
        super(new RatesElement.WidgetRatesInformerData(ratesInformerData, usd));
        this.usd = usd;
    }

    @Override
    public final InformerViewRenderer createRenderer(Context context, InformerData informerData) {
        // informerData must be a RatesInformerData or this cast throws; the renderer applies the
        // same usd filter.
        return new RatesElement.WidgetRatesInformerViewRenderer(
                (RatesInformerData) informerData, usd);
    }

    @Override
    public final PendingIntent createClickIntent(Context context, InformerData informerData) {
        final RatesInformerData ratesInformerData = (RatesInformerData) informerData;
        final String id = usd ? "rates_usd" : "rates_eur";
        final WidgetDeepLinkBuilder deepLinkBuilder = WidgetDeepLinkBuilder.forElement(id);
        // Null data or a missing rate leaves the URL null; a null or empty URL adds no "ratesUrl"
        // parameter, so the link carries only the element id.
        final BaseRatesInformerData.CurrencyRateImpl currencyRate = ratesInformerData == null ? null
                : "rates_usd".equals(id) ? ratesInformerData.getRate("USD")
                        : ratesInformerData.getRate("EUR");
        final String url = currencyRate != null ? currencyRate.url : null;
        if (!TextUtils.isEmpty(url)) {
            deepLinkBuilder.appendParam("ratesUrl", url);
        }

        return PendingIntent
                .getActivity(context, 0, deepLinkBuilder.build(context),
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final int getTitleResId() {
        return usd ? R.string.searchlib_widget_preferences_element_rates_usd_title
                : R.string.searchlib_widget_preferences_element_rates_eur_title;
    }

    @Override
    public final int getLayoutResId() {
        return usd ? R.layout.searchlib_widget_rates_element_usd
                : R.layout.searchlib_widget_rates_element_eur;
    }

    @Override
    public final int getRootViewId() {
        return usd ? R.id.rates_widget_usd : R.id.rates_widget_eur;
    }

    @Override
    public String getId() {
        return usd ? "RatesUSD" : "RatesEUR";
    }

    @Override
    public int getIcon() {
        return usd ? R.drawable.searchlib_widget_rates_usd
                : R.drawable.searchlib_widget_rates_eur;
    }

    @Override
    public final int getPreviewBackgroundColorResId() {
        return usd
                ? R.color.searchlib_widget_preview_element_rates_usd_background
                : R.color.searchlib_widget_preview_element_rates_eur_background;
    }

    public static class WidgetRatesInformerData implements RatesInformerData {
        public final RatesInformerData rates;
        public final boolean usd;

        public WidgetRatesInformerData(RatesInformerData ratesInformerData, boolean usd) {
            this.rates = ratesInformerData;
            this.usd = usd;
        }

        @Override
        public BaseRatesInformerData.CurrencyRateImpl getRate(String currency) {
            // Without inner data every currency yields null.
            if (this.rates == null) {
                return null;
            }
            // Exactly one currency passes: usd=true returns the inner USD rate only for "USD", and
            // usd=false returns the inner EUR rate only for "EUR". For example, usd=true asked for
            // "EUR" returns null.
            if (this.usd && "USD".equals(currency)) {
                return this.rates.getRate("USD");
            }
            if (this.usd || !"EUR".equals(currency)) {
                return null;
            }
            return this.rates.getRate("EUR");
        }

        @Override
        public long getTtl() {
            // With no inner data this returns Long.MAX_VALUE instead of failing.
            return this.rates != null ? this.rates.getTtl() : Long.MAX_VALUE;
        }
    }

    public static class WidgetRatesInformerViewRenderer extends RatesInformerViewRenderer {
        public final boolean usd;

        public WidgetRatesInformerViewRenderer(RatesInformerData ratesInformerData, boolean usd) {
            super(ratesInformerData);
            this.usd = usd;
        }

        @Override
        public void renderRate(Context context, RemoteViews remoteViews,
                RatesInformerViewRenderer.RatesViewIdsHolder ratesViewIdsHolder, String currency, Float value,
                String valueStr, String trend) {
            int layout;
            int textViewLayoutId;
            // Same filter as getRate: the other currency returns before anything is drawn.
            if (this.usd && "USD".equals(currency)) {
                layout = R.layout.searchlib_widget_rates_element_usd_text;
                textViewLayoutId = R.id.rates_widget_usd_text;
            } else if (this.usd || !"EUR".equals(currency)) {
                return;
            } else {
                layout = R.layout.searchlib_widget_rates_element_eur_text;
                textViewLayoutId = R.id.rates_widget_eur_text;
            }
            // Clears the container before adding a fresh text layout, so repeated renders do not
            // stack copies; the base renderer then runs with the new child in place.
            remoteViews.removeAllViews(textViewLayoutId);
            remoteViews.addView(textViewLayoutId, new RemoteViews(context.getPackageName(), layout));
            super.renderRate(context, remoteViews, ratesViewIdsHolder, currency, value, valueStr, trend);
        }

        @Override
        public int getTrendIcon(String trend) {
            // A null trend throws NullPointerException in a String switch; any value other than
            // the two cases returns 0.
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
            // The currency argument is ignored; the icon depends only on the usd flag.
            return this.usd ? R.drawable.searchlib_widget_rates_usd : R.drawable.searchlib_widget_rates_eur;
        }
    }
}

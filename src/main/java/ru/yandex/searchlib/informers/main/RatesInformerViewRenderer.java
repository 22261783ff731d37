package ru.yandex.searchlib.informers.main;

import android.view.View;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import ru.yandex.searchlib.informers.BaseInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

/**
 * Renders the rates informer: for each currency that has a rate (USD, then EUR), its text (the
 * rate as shown, else the value with two decimals), the trend arrow and the currency icon.
 * Subclasses choose the arrows, icons and text colour, and where each row goes.
 */
public class RatesInformerViewRenderer extends BaseInformerViewRenderer {
    public static final String[] CURRENCIES = {"USD", "EUR"};

    /** The bar's two rate rows, USD and EUR: each hidden until a renderer fills it. */
    public static final RatesViewIdsHolder[] RATES_VIEW_IDS = {
            new RatesViewIdsHolder(R.id.searchlib_bar_rates_usd, R.id.searchlib_bar_rates_usd_title,
                    R.id.searchlib_bar_rates_usd_value, R.id.searchlib_bar_rates_usd_diff),
            new RatesViewIdsHolder(R.id.searchlib_bar_rates_eur, R.id.searchlib_bar_rates_eur_title,
                    R.id.searchlib_bar_rates_eur_value, R.id.searchlib_bar_rates_eur_diff)};

    public final RatesInformerData informerData;

    public RatesInformerViewRenderer(final RatesInformerData informerData) {
        this.informerData = informerData;
    }

    @Override
    public void render(final Context context, final RemoteViews views, final boolean changeLayoutSize) {
        final RatesViewIdsHolder ids = new RatesViewIdsHolder(R.id.rates_value, R.id.rates_trend, R.id.rates_icon);
        for (final String currency : CURRENCIES) {
            final RatesInformerData.CurrencyRate rate = informerData.getCurrencyRate(currency);
            if (rate != null) {
                renderRate(context, views, ids, currency, rate.getValue(), rate.getFormat(), rate.getTrend());
            }
        }
    }

    public void renderRate(final Context context, final RemoteViews views, final RatesViewIdsHolder ids,
                           final String currency, final Float value, final String valueStr,
                           final String trend) {
        final String text = valueStr != null && !valueStr.isEmpty() ? valueStr
                : value != null ? String.format(Locale.US, "%.2f", value) : "—";
        views.setTextViewText(ids.valueId, text);
        views.setTextColor(ids.valueId, ContextCompat.getColor(context, getTextColor()));
        views.setImageViewResource(ids.trendId, trend != null ? getTrendArrowRes(trend) : 0);
        views.setImageViewResource(ids.iconId, getIconRes(context, currency));
    }

    @Override
    public boolean shouldShowHint() {
        return false;
    }

    /** 0 for no arrow (the older generation's getTrendIcon). */
    public int getTrendArrowRes(final String trend) {
        return getTrendIcon(trend);
    }

    /** 0 for no icon (the older generation's getCurrencyIcon). */
    public int getIconRes(final Context context, final String currency) {
        return getCurrencyIcon(context, currency);
    }

    public int getTrendIcon(final String trend) {
        return 0;
    }

    public int getCurrencyIcon(final Context context, final String currency) {
        return 0;
    }

    public int getTextColor() {
        return R.color.searchlib_bar_text;
    }

    /** The views of one rate's row: its text, trend arrow and currency icon. */
    public static class RatesViewIdsHolder {
        public final int valueId;
        public final int trendId;
        public final int iconId;
        public final int containerId;
        public final int titleId;
        public final int diffId;

        public RatesViewIdsHolder(final int valueId, final int trendId, final int iconId) {
            this.valueId = valueId;
            this.trendId = trendId;
            this.iconId = iconId;
            containerId = 0;
            titleId = 0;
            diffId = 0;
        }

        /** A bar row: its container, currency title, value and change, the change standing for the trend. */
        public RatesViewIdsHolder(final int containerId, final int titleId, final int valueId, final int diffId) {
            this.containerId = containerId;
            this.titleId = titleId;
            this.valueId = valueId;
            this.diffId = diffId;
            trendId = diffId;
            iconId = titleId;
        }
    }

    /** The older generation's bar: shows or hides one rate's row. */
    public static void setRateVisible(final RemoteViews views, final RatesViewIdsHolder ids, final boolean visible) {
        views.setViewVisibility(ids.containerId, visible ? View.VISIBLE : View.GONE);
    }
}

/*
 * Renders one currency's rate row into a widget. A renderRate call for any other currency is
 * dropped. For the matching currency, the row container is emptied, refilled with a fresh item
 * layout and passed on to RatesInformerViewRenderer.renderRate. Subclasses supply the container id
 * and row layout, and may replace the trend arrows.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;
import ru.yandex.searchlib.widget.ext.R;

abstract class BaseWidgetRatesInformerViewRenderer
        extends RatesInformerViewRenderer {

    /**
     * Only rows for this code are drawn; it must be non-null because renderRate calls equals on
     * it.
     */
    public final String currencyCode;

    public BaseWidgetRatesInformerViewRenderer(final RatesInformerData informerData, final String currencyCode) {
        super(informerData);
        this.currencyCode = currencyCode;
    }

    @Override
    public final void renderRate(final Context context, final RemoteViews informerView,
                                 final RatesViewIdsHolder ids, final String currencyCode,
                                 final Float rate, final String change, final String dateText) {
        if (this.currencyCode.equals(currencyCode)) {
            // Clearing first keeps a single row: RemoteViews.addView appends, so repeated renders
            // would otherwise stack copies.
            informerView.removeAllViews(getContainerId());
            RemoteViews container = new RemoteViews(context.getPackageName(), getItemLayoutId());
            informerView.addView(getContainerId(), container);
            super.renderRate(context, informerView, ids, currencyCode, rate, change, dateText);
        }
    }

    @Override
    public final int getTrendArrowRes(final String trend) {
        // trend must not be null, since a switch on a null String throws NullPointerException; any
        // value other than the two names gives 0.
        switch (trend) {
            case "UPWARD":
                return getUpArrowRes();

            case "DOWNWARD":
                return getDownArrowRes();

            default:
                return 0;
        }
    }

    public int getUpArrowRes() {
        return R.drawable.searchlib_weather_up_arrow;
    }

    public int getDownArrowRes() {
        return R.drawable.searchlib_weather_down_arrow;
    }

    public abstract int getItemLayoutId();

    public abstract int getContainerId();

}

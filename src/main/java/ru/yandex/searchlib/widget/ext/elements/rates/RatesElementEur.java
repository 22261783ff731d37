/*
 * Euro rate element: its data is wrapped so that only the EUR rate is visible, and its renderer
 * draws only the EUR row. createElement picks the plain or the rounded-corners variant.
 * createRenderer goes through createRendererForData, which the rounded subclass overrides to
 * return its own renderer; getLayoutRes is left open for that subclass as well.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.widget.ext.R;

public class RatesElementEur extends RatesElement {

    public RatesElementEur(final RatesInformerData rates) {
        // WidgetRatesInformerData answers getCurrencyRate only for "EUR" and returns null for any
        // other code.
        super(new WidgetRatesInformerData(rates, "EUR"));
    }

    @Override
    public final int getTitleRes() {
        return R.string.searchlib_informer_rates_eur;
    }

    @Override
    public final int getColorRes() {
        return R.color.searchlib_inf_bg_rates_eur;
    }

    @Override
    public final int getIcon() {
        return R.drawable.searchlib_eur;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.searchlib_homescreen_informer_rates_eur_wide;
    }

    @Override
    public final int getClickViewId() {
        return R.id.rates_eur_container;
    }

    @Override
    public final String getInformerKey() {
        // Informer id used for the click deep link in RatesElement.createClickIntent.
        return "rates_eur";
    }

    /** The element's id in the widget's element lists (as WidgetElementProviderImpl names it). */
    @Override
    public final String getId() {
        return "RatesEUR";
    }

    @Override
    public InformerViewRenderer createRenderer(final Context context, final RatesInformerData rate) {
        return createRendererForData((RatesInformerData) rate);
    }

    public InformerViewRenderer createRendererForData(final RatesInformerData ratesData) {
        // renderRate draws only rows whose code equals this "EUR".
        return new Renderer(ratesData, "EUR");
    }

    public static class Renderer extends BaseWidgetRatesInformerViewRenderer {

        public Renderer(final RatesInformerData informerData, final String currencyCode) {
            super(informerData, currencyCode);
        }

        @Override
        public final int getContainerId() {
            return R.id.rates_eur_row_container;
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.searchlib_rates_row_eur_wide;
        }

        @Override
        public final int getIconRes(final Context context, final String currency) {
            return R.drawable.searchlib_eur;
        }
    }

    /**
     * With rounded set to true it returns the rounded-corners subclass, which keeps the EUR data,
     * key and ids but uses its own layout and renderer.
     */
    public static RatesElementEur createElement(final RatesInformerData ratesData, final boolean rounded) {
        if (rounded) {
            return new RatesElementEurRoundedCornersDesign(ratesData);
        } else {
            return new RatesElementEur(ratesData);
        }
    }
}

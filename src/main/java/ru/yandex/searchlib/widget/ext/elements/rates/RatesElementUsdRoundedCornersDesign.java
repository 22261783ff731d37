/*
 * Rounded-corners dollar element: it keeps the USD data wrapping, informer key, id, colors and
 * click handling of RatesElementUsd, and swaps the layout and the row renderer. Its nested
 * Renderer uses the rounded renderer base, a rounded row layout and a rounded dollar icon, and
 * writes into the same row container id.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.content.Context;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.widget.ext.R;

class RatesElementUsdRoundedCornersDesign extends RatesElementUsd {

    public RatesElementUsdRoundedCornersDesign(final RatesInformerData formattedRates) {
        super(formattedRates);
    }

    @Override
    public final InformerViewRenderer createRenderer(final Context context, final RatesInformerData rate) {
        return createRendererForData((RatesInformerData) rate);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.searchlib_widget_rounded_corners_design_rates_usd;
    }

    @Override
    public final InformerViewRenderer createRendererForData(final RatesInformerData ratesData) {
        // This nested Renderer hides the inherited RatesElementUsd.Renderer, so the name here
        // resolves to the rounded one below.
        return new Renderer(ratesData, "USD");
    }

    public static class Renderer extends BaseWidgetRatesInformerViewRendererRoundedCornersDesign {

        public Renderer(final RatesInformerData informerData, final String currencyCode) {
            super(informerData, currencyCode);
        }

        @Override
        public final int getContainerId() {
            return R.id.rates_usd_row_container;
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.searchlib_widget_rounded_corners_design_rates_usd_row;
        }

        @Override
        public final int getIconRes(final Context context, final String currency) {
            return R.drawable.searchlib_widget_rounded_corners_design_usd;
        }
    }
}

/*
 * Rounded-corners styling for the rate row renderer: it sets a dark text color and its own up and
 * down arrow drawables. The base getTrendArrowRes then returns these arrows for UPWARD and
 * DOWNWARD trends.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.widget.ext.R;

abstract class BaseWidgetRatesInformerViewRendererRoundedCornersDesign extends BaseWidgetRatesInformerViewRenderer {

    public BaseWidgetRatesInformerViewRendererRoundedCornersDesign(final RatesInformerData informerData,
                                                                   final String currencyCode) {
        super(informerData, currencyCode);
    }

    @Override
    public final int getTextColor() {
        return R.color.searchlib_inf_text_dark;
    }

    @Override
    public final int getUpArrowRes() {
        return R.drawable.searchlib_designed_up_arrow;
    }

    @Override
    public final int getDownArrowRes() {
        return R.drawable.searchlib_designed_down_arrow;
    }

}

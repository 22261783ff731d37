/*
 * Draws currency rates into the older bar's views, one slot for each entry of CURRENCIES, paired
 * by index with RATES_VIEW_IDS. reset hides every slot and the extra divider. hasData is true when
 * at least one currency has a rate. render shows each present rate, with the currency code as its
 * title and its formatted text as its value, and hides the rest.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.bar.R;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer.RatesViewIdsHolder;

import static ru.yandex.searchlib.informers.main.RatesInformerViewRenderer.CURRENCIES;
import static ru.yandex.searchlib.informers.main.RatesInformerViewRenderer.RATES_VIEW_IDS;
import static ru.yandex.searchlib.informers.main.RatesInformerViewRenderer.setRateVisible;

/** The older bar's currency rates: the USD and EUR rates the data has, each its title and text. */
public final class RatesInformerRenderer implements InformerRenderer {
    private final RatesInformerData data;

    public RatesInformerRenderer(RatesInformerData data) {
        this.data = data;
    }

    public static void reset(RemoteViews views) {
        for (RatesViewIdsHolder ids : RATES_VIEW_IDS) {
            setRateVisible(views, ids, false);
        }
        views.setViewVisibility(R.id.yandex_bar_rates_additional_divider, View.GONE);
    }

    @Override
    public boolean hasData() {
        // For example, only EUR has a rate: the USD check finds null, EUR is found, and the answer
        // is true.
        for (String currency : CURRENCIES) {
            if (data.getCurrencyRate(currency) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void render(Context context, RemoteViews views, boolean showDescription) {
        for (int i = 0; i < CURRENCIES.length; i++) {
            RatesInformerData.CurrencyRate rate = data.getCurrencyRate(CURRENCIES[i]);
            // Visibility is set for every slot on each render, so a rate that has gone since the
            // last render is hidden rather than left showing.
            setRateVisible(views, RATES_VIEW_IDS[i], rate != null);
            if (rate != null) {
                views.setTextViewText(RATES_VIEW_IDS[i].titleId, CURRENCIES[i]);
                // The display text is the rate's format string, not its numeric value.
                views.setTextViewText(RATES_VIEW_IDS[i].valueId, rate.getFormat());
            }
        }
    }
}

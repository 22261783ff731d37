package ru.yandex.searchlib.informers;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.bar.R;
import ru.yandex.searchlib.informers.main.RatesInformerData;

/** The older bar's currency rates: the USD and EUR rates the data has, each its title and text. */
public final class RatesInformerRenderer implements InformerRenderer {
    private static final String[] CURRENCIES = {"USD", "EUR"};
    private static final int[][] VIEW_IDS = {
            {R.id.searchlib_bar_rates_usd, R.id.searchlib_bar_rates_usd_title, R.id.searchlib_bar_rates_usd_value},
            {R.id.searchlib_bar_rates_eur, R.id.searchlib_bar_rates_eur_title, R.id.searchlib_bar_rates_eur_value}};

    private final RatesInformerData data;

    public RatesInformerRenderer(RatesInformerData data) {
        this.data = data;
    }

    public static void reset(RemoteViews views) {
        for (int[] ids : VIEW_IDS) {
            views.setViewVisibility(ids[0], View.GONE);
        }
        views.setViewVisibility(R.id.yandex_bar_rates_additional_divider, View.GONE);
    }

    @Override
    public boolean hasData() {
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
            views.setViewVisibility(VIEW_IDS[i][0], rate != null ? View.VISIBLE : View.GONE);
            if (rate != null) {
                views.setTextViewText(VIEW_IDS[i][1], CURRENCIES[i]);
                views.setTextViewText(VIEW_IDS[i][2], rate.getFormat());
            }
        }
    }
}

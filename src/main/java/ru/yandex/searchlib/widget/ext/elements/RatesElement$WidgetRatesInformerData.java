package ru.yandex.searchlib.widget.ext.elements;

import ru.yandex.searchlib.informers.main.BaseRatesInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerData;

/**
 * Filters the wrapped data down to one currency, chosen by usd.
 */
public class RatesElement$WidgetRatesInformerData implements RatesInformerData {
    public final RatesInformerData rates;
    public final boolean usd;

    public RatesElement$WidgetRatesInformerData(RatesInformerData ratesInformerData, boolean usd) {
        this.rates = ratesInformerData;
        this.usd = usd;
    }

    @Override
    public BaseRatesInformerData.CurrencyRateImpl getRate(String currency) {
        // Null wrapped data yields no rate for any currency.
        if (this.rates == null) {
            return null;
        }
        if (this.usd && "USD".equals(currency)) {
            return this.rates.getRate("USD");
        }
        // Requests for any currency other than this element's own return null.
        if (this.usd || !"EUR".equals(currency)) {
            return null;
        }
        return this.rates.getRate("EUR");
    }

    @Override
    public long getTtl() {
        // With no data, the TTL is Long.MAX_VALUE.
        return this.rates != null ? this.rates.getTtl() : Long.MAX_VALUE;
    }
}

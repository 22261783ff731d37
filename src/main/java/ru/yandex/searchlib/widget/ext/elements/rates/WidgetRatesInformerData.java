/*
 * Read-only view of another rates source that exposes a single currency. A lookup for any other
 * code returns null. A null source yields no rates and a TTL of Long.MAX_VALUE.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import ru.yandex.searchlib.informers.main.RatesInformerData;

class WidgetRatesInformerData implements RatesInformerData {

    public final RatesInformerData informerData;
    public final String currency;

    public WidgetRatesInformerData(final RatesInformerData informerData, final String currency) {
        this.informerData = informerData;
        this.currency = currency;
    }

    @Override
    public final CurrencyRate getCurrencyRate(final String currency) {
        if (informerData == null) {
            return null;
        }
        // Compares against the stored code, so the currency given to the constructor must be
        // non-null.
        if (this.currency.equals(currency)) {
            return informerData.getCurrencyRate(currency);
        }
        return null;
    }

    @Override
    public final long getTtl() {
        if (informerData != null) {
            return informerData.getTtl();
        }
        return Long.MAX_VALUE;
    }
}

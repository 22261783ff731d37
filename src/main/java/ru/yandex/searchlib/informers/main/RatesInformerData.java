package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

/** The currency rates informer's data: one rate by currency code ("USD", "EUR"). */
public interface RatesInformerData extends InformerData, TtlProvider {
    /** Each data overrides getCurrencyRate, or the older generation's getRate, which hand on to each other. */
    default CurrencyRate getCurrencyRate(String currency) {
        return getRate(currency);
    }

    default BaseRatesInformerData.CurrencyRateImpl getRate(String currency) {
        return (BaseRatesInformerData.CurrencyRateImpl) getCurrencyRate(currency);
    }

    /** A currency's rate: its value, its text as shown, and its trend ("UPWARD", "DOWNWARD" or other). */
    interface CurrencyRate {
        Float getValue();

        String getFormat();

        String getTrend();
    }
}

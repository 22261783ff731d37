package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

/** The currency rates informer's data: one rate by currency code ("USD", "EUR"). */
public interface RatesInformerData extends InformerData, TtlProvider {
    CurrencyRate getCurrencyRate(String currency);

    /** One currency's rate. */
    interface CurrencyRate {
    }
}

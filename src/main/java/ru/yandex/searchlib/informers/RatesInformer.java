/*
 * Holds one exchange-rate informer: its id and a list of rates, each a currency with a numeric
 * value, a trend, a display format and a url. All fields are set once in the constructors, and the
 * getters return them as stored.
 */
package ru.yandex.searchlib.informers;

import java.util.List;

/** The exchange rates card: one rate a currency. */
public class RatesInformer implements Informer {
    public final String id;
    /**
     * The list is kept by reference, so the getter returns the very list passed in, and changes
     * made through either show in both.
     */
    public final List<ExchangeRate> rates;

    public RatesInformer(String id, List<ExchangeRate> rates) {
        this.id = id;
        this.rates = rates;
    }

    @Override
    public String getId() {
        return id;
    }

    public List<ExchangeRate> getRates() {
        return rates;
    }

    /** A currency's rate, its trend, its display format and page address. */
    public static class ExchangeRate {
        public final String currency;
        /**
         * The numeric rate; format holds the text form separately.
         */
        public final float value;
        public final String trend;
        public final String format;
        public final String url;

        public ExchangeRate(String currency, float value, String trend, String format, String url) {
            this.currency = currency;
            this.value = value;
            this.trend = trend;
            this.format = format;
            this.url = url;
        }

        public String getCurrency() {
            return currency;
        }

        public float getValue() {
            return value;
        }

        public String getTrend() {
            return trend;
        }

        public String getFormat() {
            return format;
        }

        public String getUrl() {
            return url;
        }
    }
}

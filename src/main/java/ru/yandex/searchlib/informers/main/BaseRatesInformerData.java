package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.region.Region;

/** Rates informer data: one rate a currency, and the region; the TTL comes from the subclass. */
public abstract class BaseRatesInformerData implements RatesInformerData, Regional {
    public final CurrencyRateImpl[] rates;
    public final Region region;

    public BaseRatesInformerData(CurrencyRateImpl first, CurrencyRateImpl second, Region region) {
        this.rates = new CurrencyRateImpl[]{first, second};
        this.region = region;
    }

    /** The rate of the given currency code, or null. */
    @Override
    public CurrencyRate getCurrencyRate(String currency) {
        for (CurrencyRateImpl rate : rates) {
            if (rate != null && rate.currency.equals(currency)) {
                return rate;
            }
        }
        return null;
    }

    /** A currency's rate, its text as shown, its trend and its page address. */
    public static class CurrencyRateImpl implements CurrencyRate {
        public final String currency;
        public final Float value;
        public final String format;
        public final String trend;
        public final String url;

        public CurrencyRateImpl(String currency, Float value, String format, String trend, String url) {
            this.currency = currency;
            this.value = value;
            this.format = format;
            this.trend = trend;
            this.url = url;
        }

        public static CurrencyRateImpl create(String currency, Float value, String format, String trend,
                                              String url) {
            return new CurrencyRateImpl(currency, value, format, trend, url);
        }

        @Override
        public Float getValue() {
            return value;
        }

        @Override
        public String getFormat() {
            return format;
        }

        @Override
        public String getTrend() {
            return trend;
        }
    }

    /** The region the data was fetched for; the widget shows it. */
    @Override
    public final Region getRegion() {
        return region;
    }
}

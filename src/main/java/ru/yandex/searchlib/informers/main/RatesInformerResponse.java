package ru.yandex.searchlib.informers.main;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.informers.InformerResponse;

/** The currency rates informer's part of the informers server's answer; TTL and TTV in ms. */
public class RatesInformerResponse implements InformerResponse {
    public final List<RatesItem> items;
    public final long ttl;
    public final long ttv;

    public RatesInformerResponse(List<RatesItem> items, long ttl, long ttv) {
        this.items = items != null ? items : Collections.<RatesItem>emptyList();
        this.ttl = ttl;
        this.ttv = ttv;
    }

    @Override
    public long getTtl() {
        return ttl;
    }

    public long getTtv() {
        return ttv;
    }

    /** One rate row; the server's "UPWARDS"/"DOWNWARDS" trend is kept as UPWARD/DOWNWARD, anything else as NONE. */
    public static class RatesItem {
        public final String text;
        public final Float value;
        public final String trend;
        public final String format;
        public final String url;

        public RatesItem(String text, Float value, String trend, String format, String url) {
            this.text = text;
            this.value = value;
            this.trend = "UPWARDS".equals(trend) ? "UPWARD" : "DOWNWARDS".equals(trend) ? "DOWNWARD" : "NONE";
            this.format = format;
            this.url = url;
        }
    }
}

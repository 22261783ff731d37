package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.g.a.g_2;

import java.util.List;

/**
 * One card of an informer reply. Type decides which optional section the adapter reads, and the
 * others stay null.
 */
public class InformerJson {
    @g_2(a = "@type")
    @Nullable
    public String Type;

    @g_2(a = "@id")
    @Nullable
    public String Id;

    @g_2(a = "images")
    @Nullable
    public Images Images;

    @g_2(a = "temperature")
    @Nullable
    public Temperature Temperature;

    @g_2(a = "weatherCondition")
    @Nullable
    public WeatherCondition WeatherCondition;

    @g_2(a = "rates")
    @Nullable
    public Rates Rates;

    @g_2(a = "point")
    @Nullable
    public TrafficInfo TrafficInfo;

    public static class Images {
        @g_2(a = "items")
        @Nullable
        public List<Image> Images;
    }

    public static class Image {
        @g_2(a = "url")
        @Nullable
        public String Url;
    }

    /**
     * Temperature here and the Value fields below are primitives, so a number the reply lacks
     * stays 0 rather than null.
     */
    public static class Temperature {
        @g_2(a = "temperature")
        public int Temperature;
        @g_2(a = "unit")
        @Nullable
        public String Unit;
    }

    public static class WeatherCondition {
        @g_2(a = "description")
        @Nullable
        public String Description;
        @g_2(a = "@role")
        @Nullable
        public String Url;
    }

    public static class Rates {
        @g_2(a = "items")
        @Nullable
        public List<RatesItem> Items;
    }

    public static class RatesItem {
        @g_2(a = "currency")
        @Nullable
        public String Currency;
        @g_2(a = "value")
        public float Value;
        @g_2(a = "trend")
        @Nullable
        public String Trend;
        @g_2(a = "format")
        @Nullable
        public String Format;
        @g_2(a = "@role")
        @Nullable
        public String Url;
    }

    /**
     * Color carries the semaphore value. Value is an int, so it is 0 when absent.
     */
    public static class TrafficInfo {
        @g_2(a = "semaphore")
        @Nullable
        public String Color;
        @g_2(a = "description")
        @Nullable
        public String Description;
        @g_2(a = "value")
        public int Value;
        @g_2(a = "@role")
        @Nullable
        public String Url;
    }
}

/*
 * Moshi data holder for one informer card. The "@type" string tells which optional sections
 * matter: images, temperature and weatherCondition for weather, rates for exchange rates, and
 * point for traffic; InformerJsonAdapter reads and fills only the sections for the chosen kind.
 * Primitive fields such as temperature and values stay zero when their key is absent.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class InformerJson {
    @Json(name = "@type")
    @Nullable
    public String Type;

    @Json(name = "@id")
    @Nullable
    public String Id;

    @Json(name = "images")
    @Nullable
    public Images Images;

    @Json(name = "temperature")
    @Nullable
    public Temperature Temperature;

    @Json(name = "weatherCondition")
    @Nullable
    public WeatherCondition WeatherCondition;

    @Json(name = "rates")
    @Nullable
    public Rates Rates;

    /**
     * The JSON key is "point" while the field and its type are named for traffic data.
     */
    @Json(name = "point")
    @Nullable
    public TrafficInfo TrafficInfo;

    public static class Images {
        @Json(name = "items")
        @Nullable
        public List<Image> Images;
    }

    public static class Image {
        @Json(name = "url")
        @Nullable
        public String Url;
    }

    public static class Temperature {
        @Json(name = "temperature")
        public int Temperature;
        @Json(name = "unit")
        @Nullable
        public String Unit;
    }

    public static class WeatherCondition {
        @Json(name = "description")
        @Nullable
        public String Description;
        @Json(name = "@role")
        @Nullable
        public String Url;
    }

    public static class Rates {
        @Json(name = "items")
        @Nullable
        public List<RatesItem> Items;
    }

    public static class RatesItem {
        @Json(name = "currency")
        @Nullable
        public String Currency;
        @Json(name = "value")
        public float Value;
        @Json(name = "trend")
        @Nullable
        public String Trend;
        @Json(name = "format")
        @Nullable
        public String Format;
        @Json(name = "@role")
        @Nullable
        public String Url;
    }

    public static class TrafficInfo {
        /**
         * The "semaphore" value is stored as Color and handed to TrafficJamInformer as its color.
         */
        @Json(name = "semaphore")
        @Nullable
        public String Color;
        @Json(name = "description")
        @Nullable
        public String Description;
        @Json(name = "value")
        public int Value;
        @Json(name = "@role")
        @Nullable
        public String Url;
    }
}

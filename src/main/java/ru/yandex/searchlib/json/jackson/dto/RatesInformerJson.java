/*
 * Rates card nested as "rates" then "items"; each item gives currency, format and trend strings
 * and a numeric value.
 */
package ru.yandex.searchlib.json.jackson.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RatesInformerJson extends InformerJson {

    @JsonProperty("rates")
    public Rates Rates;

    public static class Rates {

        @JsonProperty("items")
        public List<RatesItem> Items;

    }

    public static class RatesItem {

        @JsonProperty("currency")
        public String Currency;

        @JsonProperty("format")
        public String Format;

        @JsonProperty("trend")
        public String Trend;

        /**
         * Read into a float, so a JSON number with more significant digits than a float holds is
         * rounded.
         */
        @JsonProperty("value")
        public float Value;

    }

}

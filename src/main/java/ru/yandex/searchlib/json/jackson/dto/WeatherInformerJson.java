/*
 * Weather card combining three nested objects: a temperature with an int reading and a unit
 * string, a condition description, and an "images" object whose "items" list holds objects with a
 * URL.
 */
package ru.yandex.searchlib.json.jackson.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WeatherInformerJson extends InformerJson {

    @JsonProperty("temperature")
    public Temperature Temperature;

    @JsonProperty("weatherCondition")
    public WeatherCondition WeatherCondition;

    @JsonProperty("images")
    public Images Images;

    public static class Temperature {

        @JsonProperty("temperature")
        public int Temperature;

        @JsonProperty("unit")
        public String Unit;
    }

    public static class WeatherCondition {

        @JsonProperty("description")
        public String Description;
    }

    public static class Images {

        @JsonProperty("items")
        public List<Image> Images;

    }

    public static class Image {

        @JsonProperty("url")
        public String Url;
    }

}

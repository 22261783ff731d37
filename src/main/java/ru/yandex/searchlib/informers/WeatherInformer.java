/*
 * Holds one weather informer as fields set once: the id, a temperature with its unit, a list of
 * image addresses, a condition description and a url. The getters return each field as stored.
 * WeatherTemperature pairs an integer value with a unit string.
 */
package ru.yandex.searchlib.informers;

import java.util.List;

/** The weather card: temperature, image addresses, condition and page address. */
public class WeatherInformer implements Informer {
    public final String id;
    public final WeatherTemperature temperature;
    /**
     * Kept by reference, so the getter returns the same list that was passed in.
     */
    public final List<String> images;
    public final String description;
    public final String url;

    public WeatherInformer(String id, WeatherTemperature temperature, List<String> images,
                           String description, String url) {
        this.id = id;
        this.temperature = temperature;
        this.images = images;
        this.description = description;
        this.url = url;
    }

    @Override
    public String getId() {
        return id;
    }

    public WeatherTemperature getTemperature() {
        return temperature;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    /** A temperature and its unit. */
    public static class WeatherTemperature {
        /**
         * A whole-number value; the unit is held apart as text and is not combined with it here.
         */
        public final int value;
        public final String unit;

        public WeatherTemperature(int value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public int getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}

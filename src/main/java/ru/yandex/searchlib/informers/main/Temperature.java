package ru.yandex.searchlib.informers.main;

/** A temperature as the informers server gives it: a value (null when missing) and its unit. */
public class Temperature {
    public final Integer value;
    public final String unit;

    public Temperature(Integer value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}

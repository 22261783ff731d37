/*
 * Holds one traffic informer as fields set once: the id, the semaphore colour string, an integer
 * score, a description and a url. Each getter gives its field back unchanged.
 */
package ru.yandex.searchlib.informers;

/** The traffic card: its semaphore colour, score, description and page address. */
public class TrafficJamInformer implements Informer {
    public final String id;
    public final String color;
    public final int value;
    public final String description;
    public final String url;

    /**
     * No checks are made: null strings and any score, including negative ones, are kept as given.
     */
    public TrafficJamInformer(String id, String color, int value, String description, String url) {
        this.id = id;
        this.color = color;
        this.value = value;
        this.description = description;
        this.url = url;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}

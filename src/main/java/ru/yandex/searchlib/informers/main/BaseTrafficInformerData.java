package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.region.Region;

/** Traffic informer data with its page address and region; the point and TTL come from the subclass. */
public abstract class BaseTrafficInformerData implements TrafficInformerData, Regional {
    public final int value;
    public final String color;
    public final String description;
    public final String url;
    public final Region region;

    public BaseTrafficInformerData(int value, String color, String description, String url, Region region) {
        this.value = value;
        this.color = color;
        this.description = description;
        this.url = url;
        this.region = region;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /** The region the data was fetched for; the widget shows it. */
    @Override
    public final Region getRegion() {
        return region;
    }
}

package ru.yandex.searchlib.informers.main;

import java.util.Map;

import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.region.Region;

/** Weather informer data with its icons by theme, page address and region; the TTL comes from the subclass. */
public abstract class BaseWeatherInformerData implements WeatherInformerData, Regional {
    public final int temperature;
    public final Map<String, String> iconUrls;
    public final String description;
    public final String url;
    public final Region region;

    public BaseWeatherInformerData(int temperature, Map<String, String> iconUrls, String description,
                                   String url, Region region) {
        this.temperature = temperature;
        this.iconUrls = iconUrls;
        this.description = description;
        this.url = url;
        this.region = region;
    }

    @Override
    public int getTemperature() {
        return temperature;
    }

    /** Null when the data names no region. */
    @Override
    public Integer getRegionId() {
        return region != null ? region.getId() : null;
    }

    /** The region the data was fetched for; the widget shows it. */
    @Override
    public final Region getRegion() {
        return region;
    }
}

/*
 * Turns the weather part of a combined main informers answer into weather data. cloneWith reads
 * the region once from the MainInformersResponse and returns a factory bound to it; createData
 * casts its part to WeatherInformerResponse and builds BaseWeatherInformerData from its
 * temperature, icon, message and url, with the part's TTL.
 */
package ru.yandex.searchlib.informers.main;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.informers.CombinableInformersResponse;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerDataFactory;
import ru.yandex.searchlib.informers.InformerDataFactoryCloneable;
import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.region.Region;

/** The weather informer's data from its part of the answer, in the answer's region. */
public class WeatherInformerDataFactory implements InformerDataFactoryCloneable {

    @Override
    public InformerDataFactory cloneWith(CombinableInformersResponse response) {
        final Region region = ((MainInformersResponse) response).getRegion();
        return new InformerDataFactory() {
            @Override
            public InformerData createData(InformerResponse informerResponse) {
                final WeatherInformerResponse weather = (WeatherInformerResponse) informerResponse;
                // Either a missing Temperature or one with a null value leaves this null, and the
                // constructor below stores -273 in its place.
                final Integer value = weather.temperature != null ? weather.temperature.value : null;
                // The answer names one icon; both themes show it.
                final Map<String, String> iconUrls = new HashMap<>(2);
                // With no icon id the map stays empty rather than holding null under either theme.
                if (weather.iconId != null) {
                    iconUrls.put("light", weather.iconId);
                    iconUrls.put("dark", weather.iconId);
                }
                final long ttl = weather.getTtl();
                return new BaseWeatherInformerData(value != null ? value : -273, iconUrls, weather.message,
                        weather.url, region) {
                    @Override
                    public long getTtl() {
                        return ttl;
                    }
                };
            }
        };
    }
}

/*
 * Asks the region provider on every getParams call, so each link gets the region chosen at that
 * moment.
 */
package ru.yandex.searchlib.deeplinking;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.region.Region;
import ru.yandex.searchlib.region.RegionProvider;

/** Adds the user's chosen region ("geo", its id), when one is chosen. */
public class RegionUrlDecorator extends UrlParamsDecorator {
    public final RegionProvider regionProvider;

    public RegionUrlDecorator(RegionProvider regionProvider) {
        this.regionProvider = regionProvider;
    }

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>(1);
        final Region region = regionProvider.getRegion();
        // With no region the map stays empty and the link gets no geo parameter; a region whose id
        // is 2 gives geo=2.
        if (region != null) {
            params.put("geo", String.valueOf(region.getId()));
        }
        return params;
    }
}

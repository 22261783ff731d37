/*
 * Holds either an ad banner or a route, as built by its two factories. Each factory rejects null
 * and sets one field, so the other getter returns null. One serialize body handles both reading
 * and writing.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AdsRouteItem implements Serializable {
    private AdsBannerItem banner;
    private Route route;

    /**
     * Sets only banner, so getRoute returns null on the result.
     */
    public static AdsRouteItem fromBanner(AdsBannerItem value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException("Variant value \"banner\" cannot be null");
        }
        AdsRouteItem variant = new AdsRouteItem();
        variant.banner = value;
        return variant;
    }
    /**
     * Sets only route, so getBanner returns null on the result.
     */
    public static AdsRouteItem fromRoute(Route value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException("Variant value \"route\" cannot be null");
        }
        AdsRouteItem variant = new AdsRouteItem();
        variant.route = value;
        return variant;
    }
    public AdsBannerItem getBanner() {
        return banner;
    }
    public Route getRoute() {
        return route;
    }
    /**
     * The same calls read or write. Both fields pass true, since one of them is always null; route
     * comes first and banner second in either direction.
     */
    @Override
    public void serialize(Archive archive) {
        route = archive.add(route, true, Route.class);
        banner = archive.add(banner, true, AdsBannerItem.class);
    }
}

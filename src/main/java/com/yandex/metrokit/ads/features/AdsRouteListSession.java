/*
 * Lists route-list ad items and reports shows per promo id.
 */
package com.yandex.metrokit.ads.features;

import java.util.List;

public interface AdsRouteListSession {
    public List<AdsRouteItem> getItems();
    public void reportShow(PromoId promo_id);
}

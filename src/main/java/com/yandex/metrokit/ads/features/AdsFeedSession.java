package com.yandex.metrokit.ads.features;

import java.util.List;

/**
 * Feed session; the report methods take the PromoId of the item concerned.
 */
public interface AdsFeedSession {
    public boolean isValid();
    public List<AdsFeedItem> getItems();
    public void reportOpen(PromoId promo_id);
    public void reportShow(PromoId promo_id);
}

package unnamed;

import java.util.HashMap;

/**
 * The old promo library's banner types and their flags in a configuration's required-types mask
 * (com/yandex/promolib/utils/BannerValidator; its default mask 3 requires text and image banners).
 */
public class bpn extends HashMap<String, Integer> {
    public bpn() {
        put("text", 1);
        put("image", 2);
        put("interstitial", 4);
    }
}

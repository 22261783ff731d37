package unnamed;

import android.view.View;

import com.yandex.promolib.BannerData;
import com.yandex.promolib.BannerDescription;

/**
 * Stand-in for the maker's old promo library's description of a shown text banner (an R8 name;
 * not in the tree): the banner and the view it shows in.
 */
public final class boa extends BannerDescription {
    public final com.yandex.promolib.campaign.a banner;
    public final View view;

    public boa(com.yandex.promolib.campaign.a banner, View view) {
        super(new BannerData(1));
        this.banner = banner;
        this.view = view;
    }
}

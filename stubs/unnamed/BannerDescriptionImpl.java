// Stand-in for the maker's old promo library (an R8 name; not in the tree): the description of a
// banner, with the view it is shown in once shown.
package unnamed;

import android.view.View;

import com.yandex.promolib.BannerData;
import com.yandex.promolib.BannerDescription;

public final class BannerDescriptionImpl extends BannerDescription {
    private View view;

    public BannerDescriptionImpl(BannerData bannerData) {
        super(bannerData);
    }

    public void setView(View view) {
        this.view = view;
    }
}

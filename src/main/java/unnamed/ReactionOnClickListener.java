package unnamed;

import android.view.View;

import com.yandex.promolib.YPLBannerView;

/**
 * The old promo library's interstitial's tap on its image (com/yandex/promolib/view/YPLInterstitialView):
 * the banner's own reaction, which opens its link and hides it.
 */
public class ReactionOnClickListener implements View.OnClickListener {
    private final YPLBannerView banner;

    public ReactionOnClickListener(YPLBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        banner.mReactionOnClickListener.onClick(view);
    }
}

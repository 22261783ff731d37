package route.ad.overtop

import app.banner.BannerContent
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequest

/**
 * Banner content for an ad shown through the ads SDK: its page id, load state, optional request,
 * and the listener that receives banner events.
 */
data class AdsSdk(
        val advertPageId: String,
        val loadingState: AdLoadState,
        val adSdkRequest: AdRequest?,
        val adEventListener: BannerAdEventListener
) : BannerContent()

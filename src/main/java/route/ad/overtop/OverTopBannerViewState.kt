/*
 * Immutable banner state: the shown flag plus optional content, where null means no banner.
 */
package route.ad.overtop

import app.banner.BannerContent

data class OverTopBannerViewState(val shown: Boolean, val content: BannerContent?)

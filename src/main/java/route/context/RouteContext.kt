package route.context

import ads.debug.AdDebugFlowFactory
import advert.BannerSearchManager
import app.advert.AdvertSettings
import app.scheme2.PreferredSchemeComponentProvider
import experiments.ExperimentsStorage

/**
 * What the over-top banner's requests are made in (OverTopBannerPresenter): the current scheme,
 * the banner search, the ads' debug flow and settings, and the experiments.
 */
class RouteContext(
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val bannerSearchManager: BannerSearchManager,
    val adDebugFlowFactory: AdDebugFlowFactory,
    val adDebugSettings: AdvertSettings,
    val experimentsStorage: ExperimentsStorage,
)

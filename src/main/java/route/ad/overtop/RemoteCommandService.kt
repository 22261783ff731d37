package route.ad.overtop

/** Where the over-top banner (`OverTopBannerPresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface RemoteCommandService

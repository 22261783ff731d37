package ads.feed

import reactive.shareReplay

class AdsInfoHolder(adsManagerProvider: AdsManagerProvider) {

    /**
     * The provider itself is not stored; only this derived stream is kept: the feed controller of
     * each ads context.
     */
    public val adsItems = adsManagerProvider.items
        .map { (it as AdsContext).feedController }
        .shareReplay()
}

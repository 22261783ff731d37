package ads.feed

import lambdas.BoundLambda
import lambdas.UnboundLambda
import reactive.shareReplay

class AdsInfoHolder(adsManagerProvider: AdsManagerProvider) {

    /**
     * The provider itself is not stored; only this derived stream is kept.
     */
    public val adsItems = adsManagerProvider.items
        .w(BoundLambda(24, UnboundLambda(17)))
        .shareReplay()
}

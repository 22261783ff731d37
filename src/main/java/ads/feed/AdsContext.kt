/*
 * Bundles one scheme's ads manager with that scheme, a relay for cache-update signals and a feed
 * controller built from the manager's feed session at construction.
 */
package ads.feed

import io.reactivex.Scheduler
import app.metro.scheme2.SchemeEntry
import com.yandex.metrokit.ads.AdsManager
import com.jakewharton.rxrelay2.PublishRelay

public class AdsContext public constructor(
    public val adsManager: AdsManager,
    public val scheme: SchemeEntry,
    mainThreadScheduler: Scheduler,
) {
    /**
     * Carries only Unit signals and keeps no value, so a subscriber sees only the signals sent
     * after it subscribes.
     */
    public val cache: PublishRelay<Unit> = PublishRelay.create()
    public val feedController: FeedController =
        FeedController(adsManager.feedSession, mainThreadScheduler)
}

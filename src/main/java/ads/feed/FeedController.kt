/*
 * Wraps one feed session in a Maybe that emits the session only while it reports itself valid,
 * delivered on the main-thread scheduler, next to its own cache relay.
 */
package ads.feed

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Scheduler
import com.yandex.metrokit.ads.features.AdsFeedSession

public class FeedController public constructor(session: AdsFeedSession, mainThreadScheduler: Scheduler) {
    public val cache: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Maybe.just keeps the session given at construction, so the validity filter runs again for
     * each subscription.
     */
    public val feedSession: Maybe<AdsFeedSession> = Maybe.just(session).filter(FeedSessionValidator.INSTANCE::invoke)
        .observeOn(mainThreadScheduler)
}

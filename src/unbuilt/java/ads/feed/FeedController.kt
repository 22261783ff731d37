package ads.feed

import Na.h_2
import io.reactivex.Scheduler
import Za.i_2
import com.yandex.metrokit.ads.features.AdsFeedSession
import ob.d_2

public class FeedController public constructor(session: AdsFeedSession, mainThreadScheduler: Scheduler) {
    public val cache: d_2 = d_2()
    /**
     * Built from the constructor session, FeedSessionValidator.INSTANCE and mainThreadScheduler;
     * no session is stored elsewhere.
     */
    public val sessionObservable = i_2(h_2.e(session), FeedSessionValidator.INSTANCE, 1)
        .j(mainThreadScheduler)
}

package ads.feed

import com.yandex.metrokit.ads.AdsManager
import refresh.AdsRefresher

internal class AdsManagerListener(
    public val context: AdsContext,
    public val refresher: AdsRefresher,
) : AdsManager.Listener {
    override fun onUpdate() {
        context.cache.d(Unit)
        refresher.refresh()
    }

    /**
     * Errors trigger the same refresh as updates but leave context.cache untouched.
     */
    override fun onError(message: String) {
        refresher.refresh()
    }
}

/*
 * Listens to an ads manager: an update first signals the context's cache relay and then completes
 * the refresher, while an error only completes it.
 */
package ads.feed

import com.yandex.metrokit.ads.AdsManager
import io.reactivex.CompletableEmitter

internal class AdsManagerListener(
    public val context: AdsContext,
    public val refresher: CompletableEmitter,
) : AdsManager.Listener {
    override fun onUpdate() {
        context.cache.accept(Unit)
        refresher.onComplete()
    }

    override fun onError(message: String) {
        refresher.onComplete()
    }
}

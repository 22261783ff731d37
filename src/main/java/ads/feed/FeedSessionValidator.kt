/*
 * A predicate that passes a feed session exactly when its isValid flag is true; the single shared
 * INSTANCE is the filter FeedController uses.
 */
package ads.feed

import com.yandex.metrokit.ads.features.AdsFeedSession

public class FeedSessionValidator : (AdsFeedSession) -> Boolean {
    override fun invoke(value: AdsFeedSession): Boolean = value.isValid

    public companion object {
        @JvmField
        public val INSTANCE: FeedSessionValidator = FeedSessionValidator()
    }
}

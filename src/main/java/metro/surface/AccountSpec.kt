package metro.surface

import route.ad.overtop.AdPlacement

/**
 * R8-merged statics. For the ad debug settings: each placement's default ids with the ad services,
 * which a custom id in the settings overrides ("prod" writes the default back).
 */
object AccountSpec {
    /** The map ad page of [placement] with the scheme library's ad service. */
    @JvmStatic
    fun advertPageId(placement: AdPlacement): String = "metro-${placement.name.lowercase()}"

    /** The ad SDK's block of [placement]. */
    @JvmStatic
    fun sdkBlockId(placement: AdPlacement): String = "metro-ads-${placement.name.lowercase()}"
}

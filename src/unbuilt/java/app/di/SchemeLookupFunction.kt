package app.di

import route.ad.overtop.AdPlacement

class SchemeLookupFunction(
    val owner: AdDebugStateLinkHandler,
    val argument: AdPlacement,
    val selector: Int,
) : (Any?) -> Any? {
    /**
     * The input must be a String; selector 0 applies the primary placement value, any other the
     * alternate.
     */
    override operator fun invoke(p1: Any?): Any? {
        val version = p1 as String
        return when (selector) {
            0 -> owner.adDebugManager.applyPlacementValue(argument, version)
            else -> owner.adDebugManager.applyAlternatePlacementValue(argument, version)
        }
    }
}

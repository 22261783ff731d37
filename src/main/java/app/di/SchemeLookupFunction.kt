package app.di

import route.ad.overtop.AdPlacement

class SchemeLookupFunction(
    val owner: AdDebugStateLinkHandler,
    val argument: AdPlacement,
    val selector: Int,
) : (Any?) -> Any? {
    /**
     * The input must be a String; selector 0 stores the placement's ad SDK block id, any other its
     * map ads page id (the Inline_banner and Mapkit_banner page ids of the ad debug link).
     */
    override operator fun invoke(p1: Any?): Any? {
        val version = p1 as String
        return when (selector) {
            0 -> owner.adDebugManager.setBlockId(argument, version)
            else -> owner.adDebugManager.setPageId(argument, version)
        }
    }
}

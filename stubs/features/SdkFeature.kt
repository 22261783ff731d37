// Stand-in for the Facebook SDK's feature manager that its app events tracker enables features on
// (the SDK is not here): the enabled features are kept.
package features

enum class SdkFeature { Core, CodelessEvents }

object SdkFeatures {
    @JvmField
    val core: SdkFeature = SdkFeature.Core
}

object FeatureRegistry {
    private val enabled = mutableSetOf<SdkFeature>()

    /** Enables [feature] under its [parent] feature. */
    @JvmStatic
    fun enable(parent: SdkFeature, feature: SdkFeature) {
        synchronized(enabled) { enabled += parent; enabled += feature }
    }
}

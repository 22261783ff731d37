package ads.debug

import android.content.Context
import app.advert.AdvertSettings

/**
 * The ad debug flow's factory, which the activity graph builds (DependencyFactory 24) and the
 * scheme and route card presenters receive. Its flow builder, [createAdDebugFlow], stands in
 * AdDebugFlowFactoryFlow.kt, out of the build: no file calls it and the classes it is written on
 * exist nowhere in the tree (README, "Files out of the build").
 */
class AdDebugFlowFactory(
        context: Context,
        val adDebugManager: AdvertSettings,
)

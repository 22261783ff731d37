/*
 * Immutable snapshot of the debug panel's contents. DebugPanelViewHolder.render writes every field
 * into a view.
 */
package app.debug

import app.advert.MapRegion
import route.ad.overtop.AdPlacement

internal data class DebugPanelViewState(
        val appVersion: String,
        val appBuildNumber: Int,
        val isErrorOnAssertionEnabled: Boolean,
        val isMapFromMapKitEnabled: Boolean,
        val metroKitVersion: String,
        val isMetroKitLoggingEnabled: Boolean,
        val autoDarkModeEnabled: Boolean,
        val schemeInfo: SchemeInfo?,
        val isSchemeFocusRectOutlineEnabled: Boolean,
        val isSchemeDrawCameraTargetEnabled: Boolean,
        val isLeakCanaryEnabled: Boolean,
        val mapkitBannerEnable: Boolean,
        val adsSdkBannerEnable: Boolean,
        val mapkitAdvertPageId: Map<AdPlacement, String>,
        val adsSdkBlockId: Map<AdPlacement, String>,
        val advertkitEnvironment: MapRegion,
        val isViaPointsEnabled: Boolean,
)

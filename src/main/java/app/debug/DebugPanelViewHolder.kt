/*
 * Holds the views of the debug panel layout and fills them from a DebugPanelViewState on each
 * render call. Single views are bound through property delegates. The per-placement ad views and
 * copy buttons are grouped into maps keyed by AdPlacement and built lazily on first use. render
 * writes every field of the state into its view, swaps visibility between the leakCanary text and
 * its install button, and rebinds copy-to-clipboard listeners that read the ad views' text at
 * click time.
 */
package app.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.advert.MapRegion
import route.ad.overtop.AdPlacement
import app.statusbar.StatusBarController
import ru.yandex.metro.R

internal class DebugPanelViewHolder(
    @JvmField val root: ViewGroup,
) : ScreenTextSource {
    /**
     * Bound through a_2.F with root and a view id; the other single-view fields follow the same
     * pattern.
     */
    val toolbar: Toolbar by a_2.F(root, R.id.toolbar)
    val appVersion: TextView by a_2.F(root, R.id.version_name)
    val appBuildNumber: TextView by a_2.F(root, R.id.version_code)
    val errorOnAssertion: CompoundButton by a_2.F(root, R.id.error_on_assertion_switch)
    val mapFromMapKit: CompoundButton by a_2.F(root, R.id.map_from_mapkit_switch)
    val advertkitEnvironment: Spinner by a_2.F(root, R.id.advertkit_environment)
    val metroKitVersion: TextView by a_2.F(root, R.id.metrokit_version)
    val metroKitLogging: CompoundButton by a_2.F(root, R.id.metrokit_logging_switch)
    val schemeId: TextView by a_2.F(root, R.id.scheme_id)
    val schemeName: TextView by a_2.F(root, R.id.scheme_name)
    val schemeVersion: TextView by a_2.F(root, R.id.scheme_version)
    val schemeFocusRectOutlineEnabled: CompoundButton by
            a_2.F(root, R.id.scheme_focus_rect_outline_enabled)
    val schemeDrawCameraTargetEnabled: CompoundButton by
            a_2.F(root, R.id.scheme_draw_camera_target_enabled)
    val autoDarkModeAvailable: CompoundButton by
            a_2.F(root, R.id.auto_dark_mode_available_switch)
    val leakCanaryInstalledText: TextView by a_2.F(root, R.id.leak_canary_status_text)
    val leakCanaryInstallButton: Button by a_2.F(root, R.id.leak_canary_install_button)
    val resetUpdateDialogShownButton: Button by a_2.F(root, R.id.reset_update_dialog_shown_button)
    val crashJava: Button by a_2.F(root, R.id.crash_java)
    val crashNative: Button by a_2.F(root, R.id.crash_native)
    val experiments: Button by a_2.F(root, R.id.experiments)
    /**
     * Built on first access, which render triggers. requireViewById throws
     * IllegalArgumentException if an id is not found under root, so every placement's view must
     * exist in the layout.
     */
    val adsSdkBlockViews: Map<AdPlacement, TextView> by lazy<Map<AdPlacement, TextView>> {
        mapOf(
                AdPlacement.Startup to root.requireViewById(R.id.map_advert_banner_page_id_startup),
                AdPlacement.AlternativeTransport to root.requireViewById(R.id.map_advert_banner_page_id_alternative_transport),
                AdPlacement.Navigator to root.requireViewById(R.id.map_advert_banner_page_id_navigator),
                AdPlacement.Taxi to root.requireViewById(R.id.map_advert_banner_page_id_taxi),
                AdPlacement.Refuel to root.requireViewById(R.id.map_advert_banner_page_id_refuel),
        )
    }
    /**
     * Same lookup rule as adsSdkBlockViews. The primary copy buttons read their text from these
     * views.
     */
    val mapkitAdvertPageIdViews: Map<AdPlacement, TextView> by lazy<Map<AdPlacement, TextView>> {
        mapOf(
                AdPlacement.Startup to root.requireViewById(R.id.mapkit_advert_banner_page_id_startup),
                AdPlacement.AlternativeTransport to root.requireViewById(R.id.mapkit_advert_banner_page_id_alternative_transport),
                AdPlacement.Navigator to root.requireViewById(R.id.mapkit_advert_banner_page_id_navigator),
                AdPlacement.Taxi to root.requireViewById(R.id.mapkit_advert_banner_page_id_taxi),
                AdPlacement.Refuel to root.requireViewById(R.id.mapkit_advert_banner_page_id_refuel),
        )
    }
    val mapkitBannerEnable: CompoundButton by a_2.F(root, R.id.mapkit_advert_banner_is_enabled_switch)
    val adsSdkBannerEnable: CompoundButton by a_2.F(root, R.id.metrokit_advert_banner_is_enabled_switch)
    val viaPointsEnabled: CompoundButton by a_2.F(root, R.id.via_points_enabled_switch)
    /**
     * Secondary buttons copy from adsSdkBlockViews and primary ones from mapkitAdvertPageIdViews,
     * matched by the same placement key.
     */
    private val secondaryButtons: Map<AdPlacement, Button> by lazy<Map<AdPlacement, Button>> {
        mapOf(
                AdPlacement.Startup to root.requireViewById(R.id.startup_secondary_button),
                AdPlacement.AlternativeTransport  to root.requireViewById(R.id.alternative_transport_secondary_button),
                AdPlacement.Navigator  to root.requireViewById(R.id.navigator_secondary_button),
                AdPlacement.Taxi  to root.requireViewById(R.id.taxi_secondary_button),
                AdPlacement.Refuel  to root.requireViewById(R.id.refuel_secondary_button)
        )
    }
    /**
     * Private because only render uses these buttons, and only to attach click listeners.
     */
    private val primaryButtons: Map<AdPlacement, Button> by lazy<Map<AdPlacement, Button>> {
        mapOf(
                AdPlacement.Startup to root.requireViewById(R.id.startup_primary_button),
                AdPlacement.AlternativeTransport  to root.requireViewById(R.id.alternative_transport_primary_button),
                AdPlacement.Navigator  to root.requireViewById(R.id.navigator_primary_button),
                AdPlacement.Taxi  to root.requireViewById(R.id.taxi_primary_button),
                AdPlacement.Refuel  to root.requireViewById(R.id.refuel_primary_button)
        )
    }

    /**
     * Takes Any? and casts it, so anything other than a DebugPanelViewState throws
     * ClassCastException. After the cast, state is smart-cast for the rest of the body.
     */
    override fun render(state: Any?) {
        state as DebugPanelViewState
        StatusBarController.reset(root)
        appVersion.text = state.appVersion
        appBuildNumber.text = state.appBuildNumber.toString()
        errorOnAssertion.isChecked = state.isErrorOnAssertionEnabled
        mapFromMapKit.isChecked = state.isMapFromMapKitEnabled
        // Index order must match the spinner's entries: PRODUCTION is 0 and TEST is 1. The when is
        // exhaustive, so adding a MapRegion value stops compilation until that value gets an
        // index.
        advertkitEnvironment.setSelection(
            when (state.advertkitEnvironment) {
                MapRegion.PRODUCTION -> 0
                MapRegion.TEST -> 1
            }
        )
        metroKitVersion.text = state.metroKitVersion
        metroKitLogging.isChecked = state.isMetroKitLoggingEnabled
        schemeFocusRectOutlineEnabled.isChecked = state.isSchemeFocusRectOutlineEnabled
        schemeDrawCameraTargetEnabled.isChecked = state.isSchemeDrawCameraTargetEnabled
        viaPointsEnabled.isChecked = state.isViaPointsEnabled
        autoDarkModeAvailable.isChecked = state.autoDarkModeEnabled
        mapkitBannerEnable.isChecked = state.mapkitBannerEnable
        adsSdkBannerEnable.isChecked = state.adsSdkBannerEnable
        // A placement missing from state.adsSdkBlockId yields null, which leaves that TextView
        // empty; the mapkit loop below behaves the same way.
        adsSdkBlockViews.forEach { (placement, textView) ->
            textView.text = state.adsSdkBlockId[placement]
        }
        mapkitAdvertPageIdViews.forEach { (placement, textView) ->
            textView.text = state.mapkitAdvertPageId[placement]
        }
        // schemeInfo is a val of a data class in this module, so the null check smart-casts it
        // inside the branch. name may still be null, and then its view shows no text.
        if (state.schemeInfo != null) {
            schemeId.text = state.schemeInfo.id
            schemeName.text = state.schemeInfo.name
            schemeVersion.text = state.schemeInfo.version
        } else {
            // All three views fall back to the same unknown_scheme_id string.
            schemeId.setText(R.string.unknown_scheme_id)
            schemeName.setText(R.string.unknown_scheme_id)
            schemeVersion.setText(R.string.unknown_scheme_id)
        }
        // Exactly one of the status text and the install button is visible at any time.
        if (state.isLeakCanaryEnabled) {
            leakCanaryInstalledText.visibility = View.VISIBLE
            leakCanaryInstallButton.visibility = View.GONE
        } else {
            leakCanaryInstalledText.visibility = View.GONE
            leakCanaryInstallButton.visibility = View.VISIBLE
        }
        // setOnClickListener replaces the previous listener, so repeated renders do not stack
        // handlers. The ?. skips any placement that is missing from a button map.
        AdPlacement.values().forEach { placement ->
            primaryButtons[placement]?.setOnClickListener {
                // The text is read on click, not when the listener is bound, so the clip holds
                // whatever the view shows at that moment, such as the page id from the latest
                // render.
                val clipboard = root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, mapkitAdvertPageIdViews[placement]?.text))
            }
            // Secondary buttons copy the ads SDK block id, not the mapkit page id.
            secondaryButtons[placement]?.setOnClickListener {
                val clipboard = root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, adsSdkBlockViews[placement]?.text))
            }
        }
    }
}

package app.settings

import app.about.AboutPresenter
import app.about.AboutViewState
import alerts.EmergencyAlert
import ui.darkmode.chooser.DarkMode
import app.debug.DebugMenuComponent
import app.debug.DebugPanelViewState
import app.debug.SchemeInfo
import emergency.alert.ui.AbsentState
import emergency.alert.ui.ContentVisibility
import emergency.alert.ui.EmergencyAlertPresenter
import emergency.alert.ui.EmergencyAlertState
import emergency.alert.ui.EmergencyAlertViewContent
import emergency.alert.ui.VisibleState
import app.parcel.LocalizedTextHolder
import app.parcel.TextTableRowHolder
import app.di3.SchemeHolder
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationDisplayItemWrapper
import app.norvibex.CardPosition
import app.norvibex.HeaderItem
import norvibex.ServiceInfo2
import app.norvibex.NorviBexCardViewState
import app.norvibex.StationCardPresenter
import app.norvibex.StationItem
import text.LocalizedTextFormatter
/**
 * Picks one of the program's reducers by kind. Each branch casts a, b and payload to fixed types,
 * so a kind paired with the wrong arguments throws ClassCastException. Any kind from 14 up runs the
 * last branch. Kinds 3 and 5-12 (library and sign-in code) stand in SwitchFunction2Merged.kt,
 * kind 4 in SwitchFunction2Uncreated.kt.
 */
class SwitchFunction2(val kind: Int, val payload: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> {
                val oldState = a as PreferencesRootViewState
                val darkMode = b as DarkMode
                // The payload is the auto flag captured when this reducer was built, so only
                // darkMode comes from the stream.
                return oldState.copy(darkModeStrategy = darkMode, isAutoDarkModeAvailable = payload as Boolean)
            }
            1 -> {
                val oldState = a as NorviBexCardViewState
                val details = b as StationDetailsWrapper
                val presenter = payload as StationCardPresenter
                val titleText = LocalizedTextFormatter.resolve(details.station().name())
                val servicesList = (details.displayItem.value as StationDisplayItemWrapper).services().items()
                val serviceInfos = servicesList.map { service ->
                    val serviceName = LocalizedTextFormatter.resolve(service.name())
                    val serviceDesc = service.description()?.let { LocalizedTextFormatter.resolve(it) }
                    // A service whose style id is not found gets a null icon.
                    val icon = presenter.serviceStyles.find(service.styleId())?.color()
                    ServiceInfo2(serviceName, serviceDesc, icon)
                }
                val headerItem = HeaderItem(
                    serviceInfo = titleText,
                    services = serviceInfos
                )
                // A missing text row, or a row without a title, gives an empty string rather than
                // null; the subtitle below follows the same rule.
                val headerTitle = (details.station().textRow.value as TextTableRowHolder?)
                    ?.let { it.title.value as LocalizedTextHolder? }
                    ?.let { LocalizedTextFormatter.resolve(it) } ?: ""
                val headerSubtitle = (details.station().textRow.value as TextTableRowHolder?)
                    ?.let { it.subtitle.value as LocalizedTextHolder? }
                    ?.let { LocalizedTextFormatter.resolve(it) } ?: ""
                val stationItem = StationItem(
                    title = headerTitle,
                    subtitle = headerSubtitle
                )
                // A new station always opens the card expanded.
                return oldState.copy(expandedPosition = CardPosition.EXPANDED, headerItem = headerItem, stationItem = stationItem)
            }
            2 -> {
                val state = a as DebugPanelViewState
                // The scheme component's summary: its id, name and version.
                val schemeInfo = (b as SchemeHolder).scheme.scheme.summary
                val menu = payload as DebugMenuComponent
                val name = schemeInfo.schemeId.value
                val region = menu.textFormatter.format(LocalizedTextHolder(schemeInfo.name))
                val version = schemeInfo.version
                val debugSchemeInfo = SchemeInfo(name, region, version)
                // Only the scheme changes; every other field is carried over from the old state.
                return state.copy(schemeInfo = debugSchemeInfo)
            }
            13 -> {
                val currentState = a as EmergencyAlertState
                val alerts = b as List<*>
                // An empty alert list yields AbsentState; only the first alert is ever shown.
                val alert = alerts.firstOrNull() as EmergencyAlert? ?: return AbsentState
                val presenter = payload as EmergencyAlertPresenter
                val formatter = presenter.stateSource.b as LocalizedTextFormatter
                val localizedText = formatter.format(alert.title())
                val contentText = (alert.details.value as LocalizedTextHolder?)?.let { formatter.format(it) }
                val fullText = formatter.format(alert.title()).let { base ->
                    (alert.details.value as LocalizedTextHolder?)?.let { desc ->
                        formatter.format(desc)?.let { descText ->
                            base + " ・ " + descText
                        }
                    } ?: base
                }
                val viewContent = EmergencyAlertViewContent(localizedText, contentText, fullText)
                // Keeps the previous expansion while the same alert is shown
                val expandState = if (currentState is VisibleState && currentState.content == viewContent) {
                    currentState.visibility
                } else {
                    // A new alert, or one whose content differs by equality, starts expanded.
                    ContentVisibility.EXPANDED
                }
                return VisibleState(viewContent, expandState)
            }
            else -> {
                val viewState = a as AboutViewState
                val text = b as String
                val presenter = payload as AboutPresenter
                // The text goes to the clipboard labelled "info" before the state shows that it did.
                return presenter.copyToClipboard(viewState, text)
            }
        }
    }
}

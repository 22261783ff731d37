// MetroKitSettings' debug panel change stream. No file calls it (the ad debug links read the
// panel's setting itself), and the merged mapper it is written on
// (MultiCaseFunction kind 6, whose DebugPanelController, SettingsMapper, MapperAdapter and
// DebugPanelMapper exist nowhere) is out of the build, so it stays out too (README, "Files out of
// the build").
package app.advert

import app.reactive.MultiCaseFunction
import app.station.card.TaskWrapper
import io.reactivex.Observable

/**
 * Emits on each change of debugPanelActive, mapped through a function bound to this settings
 * object.
 */
fun MetroKitSettings.debugPanelChanges(): Observable<Any> =
    preferenceManager.observeValue(debugPanelActive).map(TaskWrapper(6, MultiCaseFunction(6, this)))

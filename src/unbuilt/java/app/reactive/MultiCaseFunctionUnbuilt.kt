// Kinds 5, 6 and 25 of app.reactive.MultiCaseFunction (16, the routes list's banner shown, is in the class) and its SwitchingProvider fall-through
// (29): their creators (the station card's focus rect reference, MetroKitSettingsFlow, the routes
// list's ReceiverDispatcher, the sign-in storage's SetForEachContinuation) are out of the build; 29's
// maker, the sign-in network DependencyFactory 22, is in, but nothing reads the roundabout's slab
// registry entry that it fills, and its slab type (ContextComponent) is in no file; these bodies
// read classes that exist nowhere
// (SettingsHolder, DebugPanelController, PromoController, LazyAction, ContextComponent, ...). They
// stay out of the build (README, "Files out of the build") and rejoin MultiCaseFunction's `when`
// with their creators.
package app.reactive

import components.ContextComponent
import debug.DebugPanelController
import debug.DebugPanelMapper
import app.di.SwitchingProvider
import rx.flowables.MappedFlowable
import settings.MapperAdapter
import settings.SettingsHolder
import settings.SettingsMapper
import app.parcel.reader.Utils

@Suppress("UNCHECKED_CAST")
internal fun MultiCaseFunction.unbuiltCase(p0: Any?): Any? {
        when (kind) {
            25 -> {
                // True unless the uid is listed and its entry has not expired yet.
                val entry = p0 as com.yandex.passport.internal.storage.p_2
                val uid = entry.a
                val arrayList = payload as ArrayList<*>
                // The comparison is strict, so an entry expiring exactly at the current
                // millisecond still counts as unexpired.
                return if (!arrayList.contains(uid)) true else entry.b < System.currentTimeMillis()
            }
            5 -> {
                return Utils.getVisibleRect((payload as SettingsHolder).sheetController.currentValue())
            }

            6 -> {
                val debugPanelActive = p0 as Boolean
                val controller = payload as DebugPanelController
                val observation = controller.store.observe(controller.key)
                val settingsMapper = SettingsMapper(8)
                val settingsAdapter = MapperAdapter(8, settingsMapper)
                val mapped = MappedFlowable(observation, settingsAdapter, 0)
                // The boolean is fixed into the mapper when this runs, so each new p0 builds a new
                // two-stage pipeline over the same observed store key.
                val panelMapper = DebugPanelMapper(debugPanelActive, 0)
                val panelAdapter = MapperAdapter(7, panelMapper)
                return MappedFlowable(mapped, panelAdapter, 0)
            }
        }

        // Fallback for every kind not handled above. The payload must be a SwitchingProvider, and
        // p0 is ignored.
        return (payload as SwitchingProvider).get() as ContextComponent

}

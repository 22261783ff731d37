// Kinds 5 and 25 of app.reactive.MultiCaseFunction (6, the debug panel state, and 16, the routes list's banner shown, are in the class) and its SwitchingProvider fall-through
// (29): their creators (the station card's focus rect reference, the routes
// list's ReceiverDispatcher, the sign-in storage's SetForEachContinuation) are out of the build; 29's
// maker, the sign-in network DependencyFactory 22, is in, but nothing reads the roundabout's slab
// registry entry that it fills, and its slab type (ContextComponent) is in no file; these bodies
// read classes that exist nowhere
// (SettingsHolder, PromoController, LazyAction, ContextComponent, ...). They
// stay out of the build (README, "Files out of the build") and rejoin MultiCaseFunction's `when`
// with their creators.
package app.reactive

import components.ContextComponent
import app.di.SwitchingProvider
import settings.SettingsHolder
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
        }

        // Fallback for every kind not handled above. The payload must be a SwitchingProvider, and
        // p0 is ignored.
        return (payload as SwitchingProvider).get() as ContextComponent

}

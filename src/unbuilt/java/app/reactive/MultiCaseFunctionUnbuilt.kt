// Kind 5 of app.reactive.MultiCaseFunction (6, the debug panel state, 16, the routes list's banner shown, and 25, the sign-in storage's entry filter, are in the class) and its SwitchingProvider fall-through
// (29): their creators (the station card's focus rect reference, the routes
// list's ReceiverDispatcher) are out of the build; 29's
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
            5 -> {
                return Utils.getVisibleRect((payload as SettingsHolder).sheetController.currentValue())
            }
        }

        // Fallback for every kind not handled above. The payload must be a SwitchingProvider, and
        // p0 is ignored.
        return (payload as SwitchingProvider).get() as ContextComponent

}

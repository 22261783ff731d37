// Kind 5 of app.reactive.MultiCaseFunction (6, the debug panel state, 16, the routes list's banner
// shown, 25, the sign-in storage's entry filter, and the SwitchingProvider fall-through 29, made by
// the sign-in network DependencyFactory 22, are in the class): its creator (the station card's focus
// rect reference) is out of the build and its body reads SettingsHolder, in no file. It stays out of
// the build (README, "Files out of the build") and rejoins MultiCaseFunction's `when` with its creator.
package app.reactive

import settings.SettingsHolder
import app.parcel.reader.Utils

@Suppress("UNCHECKED_CAST")
internal fun MultiCaseFunction.unbuiltCase(p0: Any?): Any? {
        when (kind) {
            5 -> {
                return Utils.getVisibleRect((payload as SettingsHolder).sheetController.currentValue())
            }
        }

        // The SwitchingProvider fall-through (29) is in the class.
        return invoke(p0)

}

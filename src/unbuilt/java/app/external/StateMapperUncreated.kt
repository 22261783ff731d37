// Modes 10 and 11 of app.external.StateMapper (the rest are back in the class): the settings'
// state and the default setting's updates, read from an app.di.AppDependencies holder that no
// file shows, through SettingsFunction 1 and ValueTransform 17, known by kind number only. Nothing
// makes these modes. Out of the build (README, "Files out of the build").
package app.external

import app.di.AppDependencies
import app.settings.SettingKey
import app.settings.SettingsFunction
import app.transform.ValueTransform

@Suppress("UNCHECKED_CAST")
internal fun StateMapper.uncreatedMode(input: Any?): Any? = when (mapperType) {
        10 -> (input as AppDependencies).settingsState.get().changes

        11 -> {
            val settings = (input as AppDependencies).settingsRepository.get()
            val updates = settings.preferences.observe(SettingKey.DEFAULT)
            updates.switchMapMaybe(SettingsFunction(1, ValueTransform(17, settings)))
        }
        else -> throw IllegalArgumentException("No state mapper of type $mapperType")
}

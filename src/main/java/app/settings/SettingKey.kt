package app.settings

import scheme.listeners.PreferenceKey
import scheme.listeners.PreferenceName

/**
 * The settings' stored keys (StateMapper mode 11 reads it). DEFAULT is the default setting, a name
 * unset until chosen (its stored name is a guess).
 */
object SettingKey {
    @JvmField
    val DEFAULT: PreferenceKey = PreferenceName("default_setting", null)
}

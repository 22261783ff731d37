package app.transform

import app.settings.SettingKey
import app.settings.SettingsRepository

/**
 * Value steps R8 merged into one class (StateMapper mode 11 makes it). Kind 17: the default
 * setting's value, passed on only once the setting is stored in [target]'s preferences (null
 * before, so the Maybe it feeds stays empty).
 */
class ValueTransform(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> value.takeIf { (target as SettingsRepository).preferences.hasValue(SettingKey.DEFAULT) }
        else -> throw IllegalArgumentException("No value transform of kind $kind")
    }
}

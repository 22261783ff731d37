package com.yandex.passport.internal.config

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.EbsConfig
import kotlinx.serialization.json.Json

/**
 * The remote config's biometric (EBS) settings of each environment (`ConfigRefresher` saves them),
 * kept as JSON in the environment's config preferences; a config without them removes the stored ones.
 */
internal class EbsConfigStorage(internal val prefsProvider: PrefsProvider) {

    fun save(environment: Environment, ebsConfig: EbsConfig?) {
        val prefs = prefsProvider.getPreferences(environment) ?: return
        val editor = prefs.edit()
        if (ebsConfig == null) editor.remove(KEY_EBS) else editor.putString(KEY_EBS, Json.encodeToString(EbsConfig.serializer(), ebsConfig))
        editor.apply()
    }

    private companion object {
        const val KEY_EBS = "ebs_config"
    }
}

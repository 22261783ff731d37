package com.yandex.passport.internal.config.template

import android.content.Context
import com.yandex.passport.data.network.UrlTemplatesConfig
import kotlinx.serialization.json.Json

/**
 * The remote config's url templates (`ConfigRefresher` updates them on the io dispatcher), kept as
 * JSON in their own preferences; a config without them removes the stored ones.
 */
internal class UrlTemplateRepository(private val context: Context) {

    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    fun updateUrlTemplates(config: UrlTemplatesConfig?) {
        val editor = prefs.edit()
        if (config == null) editor.remove(KEY_TEMPLATES) else editor.putString(KEY_TEMPLATES, Json.encodeToString(UrlTemplatesConfig.serializer(), config))
        editor.commit()
    }

    private companion object {
        const val PREFS_NAME = "passport_url_templates"
        const val KEY_TEMPLATES = "url_templates"
    }
}

/*
 * Turns a start-up Config into a pair: the platform Android config and the app config decoded from
 * the body's JSON with Moshi.
 */
package startup

import com.yandex.metrokit.metrokit.startup.Config
import com.yandex.metrokit.metrokit.startup.Controller
import com.yandex.metrokit.metrokit.startup.metro.StartupMetroConfigFactory
import com.squareup.moshi.Moshi as Json
import ru.yandex.metro.global.startup.StartupController.AppStartupConfig

class StartupConfigParser(
    val moshi: Json,
    val controller: Controller,
) {
    fun parse(config: Config?): StartupConfigPair? {
        if (config == null) return null
        // A null input or a null Android config gives null, and the app JSON is then never
        // decoded.
        val androidConfig = StartupMetroConfigFactory.makeAndroidConfig(config)
            ?: return null
        val body = config.body
        // A null decode or any thrown error yields an empty AppStartupConfig, so a bad body never
        // fails the parse.
        val appConfig: AppStartupConfig = try {
            val adapter = moshi.adapter(AppStartupConfig::class.java)
            val decoded = adapter.fromJson(body) as AppStartupConfig?
            decoded ?: AppStartupConfig(emptyList())
        } catch (e: Throwable) {
            AppStartupConfig(emptyList())
        }
        return StartupConfigPair(androidConfig, appConfig)
    }
}

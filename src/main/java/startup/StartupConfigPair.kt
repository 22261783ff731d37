package startup

import com.yandex.metrokit.metrokit.startup.metro.AndroidConfig
import ru.yandex.metro.global.startup.StartupController.AppStartupConfig

/** A startup config as the app reads it: the map kit's Android part and the app's own features. */
data class StartupConfigPair(val androidConfig: AndroidConfig, val appConfig: AppStartupConfig)

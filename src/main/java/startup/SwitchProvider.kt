package startup

import app.core.common.util.ErrorReporter
import app.tasks.DispatchCallable
import io.reactivex.Single
import scheme.storage.SchemeRepository
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import textutil.AsciiUtils

/**
 * Kind selects what invoke builds from value. The program makes kind 9 (the scheme view's main
 * surface once the route is gone); kinds 0-2 (the start-up config's minimum version, iterators)
 * and 5 (the scheme repository's source) are made by no file; kinds 3, 4, 6-8 stand in
 * SwitchProviderMerged.kt, out of the build.
 */
class SwitchProvider(
    val kind: Int,
    val value: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val config = value as StartupConfigPair
                val minAllowedAppVersion = config.androidConfig.commonConfig.minAllowedAppVersion
                val parsed = AsciiUtils.parseIntOrNull(minAllowedAppVersion)
                if (parsed == null) {
                    // An invalid version is reported and treated as 0
                    try {
                        // Throwing and catching at once gives the reporter an exception with a
                        // stack trace, and startup still goes on.
                        throw IllegalArgumentException(
                            "Invalid version format: " + config.androidConfig.commonConfig.minAllowedAppVersion
                        )
                    } catch (e: Throwable) {
                        ErrorReporter.report(e)
                    }
                }
                // A version that does not parse ends up as MinVersion(0), after it has been
                // reported.
                MinVersion(parsed ?: 0)
            }
            // Kinds 1 and 2 return a new iterator on every call, so each caller walks from the
            // start.
            1 -> (value as Array<*>).iterator()
            2 -> (value as Iterable<*>).iterator()
            // The scheme repository's source: its state, read when subscribed, on the repository's
            // io scheduler.
            5 -> {
                val repository = value as SchemeRepository
                val callable = DispatchCallable(26, repository)
                Single.fromCallable(callable).subscribeOn(repository.ioScheduler)
            }
            else -> {
                // The route is removed first, then a null main surface throws.
                val view = value as SchemeView
                view.surfaceController().removeRoute()
                val surface = view.mainSurface()
                if (surface == null) {
                    throw IllegalArgumentException("No main surface after dismiss route")
                }
                surface
            }
        }
    }
}

package startup

import app.core.common.util.ErrorReporter
import app.tasks.DispatchCallable
import io.reactivex.Single
import scheme.storage.SchemeRepository
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import A0.c_2 as ViewFactory
import bindings.ViewBindToken
import overlay.BinderOverlay
import overlay.VisibilityLivedata
import app.scheme.stationselection.ActionMapper
import app.scheme.update.FunctionAdapter
import io.reactivex.Observable
import scheme.view.SchemeComponentHolder
import scheme.view.SelectorFunction as SchemeStateMapper

/**
 * Kind selects what invoke builds from value. The program makes kind 9 (the scheme view's main
 * surface once the route is gone); kinds 0-2 (the start-up config's minimum version, iterators)
 * 3 (a view holder's view, bound), 4 (a layout's root view), 5 (the scheme repository's source) and 6 (the
 * nearest station) are made by no file; kinds 7 and 8 stand in SwitchProviderMerged.kt, out of the build.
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
                val parsed = minAllowedAppVersion?.toIntOrNull()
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
            3 -> {
                val holder = value as BinderOverlay
                val source = holder.view
                // The view is bound before the binder is attached and started. The holder
                // completes it last.
                ViewBindToken.bind(source)
                val binder = VisibilityLivedata()
                binder.bind(source)
                holder.bindView(binder)
                binder.begin(source)
                holder.complete(source)
                source
            }
            // A layout's root view, built anew in the layout's own scope (R8's viewhost.ViewFactory is the layout
            // DSL's layout base, A0.c_2), then handed to the layout.
            4 -> {
                val factory = value as ViewFactory<*>
                val view = with(factory) { factory.t() }
                factory.onViewCreated(view)
                view
            }
            // The current scheme's nearest station: the holder's scheme prompt store, switched to its nearest
            // stations (SelectorFunction 1; R8's merged flow kind 4 taken as Rx's switchMap then map), of them
            // the first as an Optional (ActionMapper 26).
            6 -> {
                val holder = value as SchemeComponentHolder
                val source = holder.schemeComponentSource
                @Suppress("UNCHECKED_CAST")
                val mapped = source.switchMap { SchemeStateMapper(1).apply(it) as Observable<Any> }
                val actionMapper = ActionMapper(26)
                val adapter = FunctionAdapter(12, actionMapper)
                mapped.map(adapter)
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

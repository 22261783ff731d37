/*
 * Wraps two untyped arguments and an integer kind in a function object whose invoke casts the
 * arguments to the types that kind expects and performs one action. Depending on the kind, it
 * completes an SMS-code deferred, launches a UI coroutine, signals a channel and runs a predicate,
 * builds a cold flow, or unregisters a network callback. Any other kind sets a route on a scheme
 * view and returns that view's route surface. Arguments of the wrong type fail with
 * ClassCastException when they are cast.
 */
package app.constraints

import android.content.Context
import android.net.ConnectivityManager
import app.broadcast.BroadcastSource
import app.broadcast.ReceiverLambda
import app.diagnostics.CallbackLog
import app.flow.SelectorLambda
import app.scheme.SchemeLambda
import app.scheme.SchemeStateMapper
import app.scheme.SchemeTarget
import app.scheme.ShowSchemeError
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StringResult
import g8.Either
import g8.Failure
import g8.Success
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import startup.StartupConfigParser
import com.yandex.metrokit.scheme.data.routing.Route
import com.yandex.metrokit.scheme_window.surface.Surface
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

/**
 * Runs one of several captured actions, chosen by [taskType], on the two captured arguments. The
 * program makes kind 17 (the scheme view's route surface) and 6 (the sign-in SMS's arrival, the web
 * sign-in's SMS code performer's receiver); kind 7 is the sign-in library's network callback
 * release; 8 the web sign-in view model's report of a failure to its session (the zero page's close,
 * `sloth.ui.SlothViewModel.onZeroPageClose`); 9 and 14-16 (flows of broadcasts, scheme error events and
 * start-up configs) nothing makes yet; the other kinds stand in DispatchTaskMerged.kt, out of the build.
 */
class DispatchTask(
    @JvmField val firstArg: Any?,
    @JvmField val taskType: Int,
    @JvmField val secondArg: Any?,
) : () -> Any? {

    /**
     * Each matched branch returns directly, so only kinds not listed in the when reach the route
     * code at its end, and that code needs firstArg to be a SchemeView.
     */
    override fun invoke(): Any? {
        when (taskType) {
            6 -> {
                if (Logger2.isEnabled()) {
                    Logger2.log(
                        LogLevel2.DEBUG,
                        null,
                        "Internal broadcast about SMS received",
                    )
                }
                val performer = firstArg as SmsCodePerformer
                // This event is reported before secondArg is cast, so a wrong sink type fails only
                // after the trigger event has already been sent.
                performer.reporter.reportEvent(AnalyticsScreen.SMS_CODE_ENTRY, AnalyticsEvent.SMS_RETRIEVER_TRIGGERED, emptyMap())
                val smsHelper = performer.smsRetrieverHelper
                val preferences = smsHelper.preferenceStorage
                // A null smsCode means no code was stored, and it drives both the have_code extra
                // and the branch below; for example, a stored "123456" gives have_code "true" and
                // a successful StringResult.
                val code = preferences.smsCode
                val codePreferences = smsHelper.preferenceStorage
                val codeFrom = codePreferences.smsCodeFrom.toString()
                val extras = mapOf(
                    Pair("code_from", codeFrom),
                    Pair("have_code", (code != null).toString()),
                )
                performer.reporter.reportEvent(AnalyticsScreen.NONE, AnalyticsEvent.WEBAM_SMS_RECEIVED, extras)
                @Suppress("UNCHECKED_CAST")
                val sink = secondArg as CompletableDeferred<Either<CommandResult, CommandError>>
                // CompletableDeferred.complete returns false once the deferred is already
                // completed, so a later broadcast cannot replace the first result.
                if (code != null) {
                    sink.complete(Success(StringResult(code)))
                } else {
                    if (Logger2.isEnabled()) {
                        Logger2.log(
                            LogLevel2.ERROR,
                            null,
                            "We received SMS meant for us, but there was no code in it",
                        )
                    }
                    val error = CommandError.noCodeInSms
                    // The error is delivered as a failure, so the sink is completed exactly once on
                    // either path.
                    sink.complete(Failure(error))
                }
                return Unit
            }
            8 -> {
                // The block runs in the scope held by firstArg, so it is cancelled with that
                // scope, and invoke returns Unit without waiting for it.
                val interactor = secondArg as com.yandex.passport.sloth.ui.SlothUiInteractor
                val block = com.yandex.passport.sloth.ui.G_2(interactor, null)
                (firstArg as CoroutineScope).launch(block = block)
                return Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (firstArg as SendChannel<Unit>).trySend(Unit)
                @Suppress("UNCHECKED_CAST")
                val result = (secondArg as () -> Any?).invoke() as Boolean
                return result
            }
            14 -> {
                val source = secondArg as BroadcastSource
                val intentFilter = source.intentFilter
                val context = firstArg as Context
                val registration = com.yandex.passport.sloth.command.o_2()
                // The registration holds the application context rather than the context that was
                // passed in, together with the source's intent filter.
                registration.b = context.applicationContext
                registration.c = intentFilter
                val receiver = ReceiverLambda(27, registration)
                // callbackFlow is cold, so the receiver block runs only when the returned flow is
                // collected, and it runs again for each new collector.
                val flowFactory = callbackFlow<Any?> { receiver(this) }
                val schemeLambda = SchemeLambda(19, source)
                return flowFactory.map { schemeLambda(it) }
            }
            15 -> {
                val events = (firstArg as ShowSchemeError).events
                val target = secondArg as SchemeTarget
                val mapper = SchemeStateMapper(target, 1)
                // Each event is passed through the mapper only as the flow is collected, and
                // nothing is read from events at this point.
                return events.map { mapper(it) }
            }
            16 -> {
                val parser = firstArg as StartupConfigParser
                val selector = SelectorLambda(11, parser)
                val flowFactory = callbackFlow<Any?> { selector(this) }
                // distinctUntilChanged drops consecutive equal values, so emissions A, A, B reach
                // the mapper as A, B only.
                val mapped = flowFactory.distinctUntilChanged()
                val target = secondArg as SchemeTarget
                val mapper = SchemeStateMapper(target, 0)
                return mapped.map { mapper(it) }
            }
            7 -> {
                // In this kind the manager is secondArg and the callback is firstArg, which is the
                // order the dispatchTask helper swaps into.
                val connectivityManager = secondArg as ConnectivityManager
                val callback = firstArg as ConnectivityManager.NetworkCallback
                try {
                    connectivityManager.unregisterNetworkCallback(callback)
                    CallbackLog.success(callback.hashCode(), "unregisterNetworkCallback")
                } catch (e: Exception) {
                    CallbackLog.failure(callback.hashCode(), "unregisterNetworkCallback", e)
                }
                return Unit
            }
        }
        val schemeView = firstArg as SchemeView
        schemeView.surfaceController().setRoute(secondArg as Route)
        // The surface is read only after setRoute has run, and a controller that still has no
        // route surface makes invoke throw IllegalArgumentException.
        val routeSurface: Surface = schemeView.surfaceController().routeSurface
            ?: throw IllegalArgumentException("No route surface after route set")
        return routeSurface
    }
}

/** Kind 7's form: the argument order is swapped, it reads the callback first and the manager second. */
internal fun dispatchTask(connectivityManager: ConnectivityManager, callback: ConnectivityManager.NetworkCallback) =
    DispatchTask(callback, 7, connectivityManager)

// The arities of app.scheme.stationselection.SchemeSubscriptionAdapter that nothing in the program
// creates (only PromoFragment's 25 and SchemeUpdateCheck's 28 are made), with the callbacks R8 merged
// into the class that only those arities' delegates reach (the client-state pairing, the ads and
// startup-config listeners, the selection predicate). This stays out of the build (README, "Files out
// of the build").
package app.scheme.stationselection

import adfeed.AdFeedCallback
import ads.feed.AdsContext
import ads.feed.AdsManagerListener
import adfeed.ClientLanguage
import ads.AdsFunction
import advert.SchemeStepFunction
import kotlin.Pair
import com.yandex.metrokit.ClientState
import com.yandex.metrokit.Language
import commands.CommandEntry
import completion.CompletionEmitter
import disposables.DisposableAdapter
import disposables.Subscriptions
import events.EventHandler
import filters.FilterFunction
import app.serialization.FunctionDispatcher
import hosts.SessionHost
import app.startup.UserIdentifiers
import scheme.listeners.ListenerDisposable
import app.metro.scheme2.SchemeEntry
import observables.ConfigSink
import ops.BiMapper
import ops.Condition
import ops.Mapper
import ops.Sink
import rx.CompletableStarter
import rx.ObservableStarter
import schemes.SchemeFunction
import sessions.SessionFactory
import startup.StartupConfigListener
import startup.StartupConfigParser
import transitions.TransitionFunction

// arity selects which wrapped callback the delegate is treated as
class SchemeSubscriptionAdapterUncreated(val arity: Int, val delegate: Any?) :
    Mapper,
    ObservableStarter,
    Sink,
    CompletableStarter,
    Condition,
    BiMapper,
    CommandEntry {

    /**
     * Arities 11, 15 to 21, 26, 27, negatives and values above 28 fall to the SchemeStepFunction
     * cast; a delegate of another type throws ClassCastException.
     */
    override fun apply(p0: Any): Any? {
        return when (arity) {
            0 -> (delegate as FunctionDispatcher).invoke(p0)
            1 -> (delegate as SchemeFunction).invoke(p0)
            2 -> (delegate as FunctionDispatcher).invoke(p0)
            3 -> (delegate as FunctionDispatcher).invoke(p0)
            4 -> (delegate as SelectionCallback).invoke(p0)
            5 -> (delegate as SelectionCallback).invoke(p0)
            6 -> (delegate as SchemeFunction).invoke(p0)
            7 -> (delegate as TransitionFunction).invoke(p0)
            8 -> (delegate as SelectionCallback).invoke(p0)
            9 -> (delegate as SelectionCallback).invoke(p0)
            10 -> (delegate as SelectionCallback).invoke(p0)
            12 -> (delegate as SchemeStepFunction).invoke(p0)
            13 -> (delegate as SchemeFunction).invoke(p0)
            14 -> (delegate as SelectionCallback).invoke(p0)
            22 -> (delegate as AdsFunction).invoke(p0)
            23 -> (delegate as SelectionCallback).invoke(p0)
            24 -> (delegate as SelectionCallback).invoke(p0)
            25 -> (delegate as SelectionCallback).invoke(p0)
            28 -> (delegate as FilterFunction).invoke(p0)
            else -> (delegate as SchemeStepFunction).invoke(p0)
        }
    }

    /**
     * Builds arity 26 with the factory as the delegate; host is not kept.
     */
    constructor(host: SessionHost?, factory: SessionFactory?) : this(26, factory)

    /**
     * Ignores arity, and the delegate must be a ClientLanguage. The language code, uuid and device
     * id form the client state, which is paired with the scheme.
     */
    override fun apply(p0: Any, p1: Any): Any {
        val scheme = p0 as SchemeEntry
        val userIdentifiers = p1 as UserIdentifiers
        val language = (delegate as ClientLanguage).languageProvider.language()
        val state = ClientState(Language(language.code), userIdentifiers.uuid, userIdentifiers.deviceId)
        return Pair(state, scheme)
    }

    /**
     * Only 15 to 18 are special-cased; every other arity treats the delegate as a
     * SelectionCallback.
     */
    override fun accept(p0: Any?) {
        when (arity) {
            15 -> (delegate as EventHandler).invoke(p0)
            16 -> (delegate as AdFeedCallback).invoke(p0)
            17 -> (delegate as EventHandler).invoke(p0)
            18 -> (delegate as AdFeedCallback).invoke(p0)
            else -> (delegate as SelectionCallback).invoke(p0)
        }
    }

    /**
     * The listener is added, and its removal is tied to the emitter, before requestUpdate runs, so
     * an update raised by that request reaches this listener.
     */
    override fun subscribe(emitter: CompletionEmitter) {
        val adsContext = delegate as AdsContext
        val listener = AdsManagerListener(adsContext, emitter)
        adsContext.adsManager.addListener(listener)
        val removal = ListenerDisposable(adsContext, 16, listener)
        Subscriptions.attach(emitter, DisposableAdapter(removal))
        adsContext.adsManager.requestUpdate()
    }

    override fun subscribe(emitter: ConfigSink) {
        val parser = delegate as StartupConfigParser
        val listener = StartupConfigListener(parser, emitter)
        parser.controller.addListener(listener)
        val controller = parser.controller
        // The config is refreshed and then read at once; a null parse emits nothing, which leaves
        // later values to the listener.
        controller.updateConfig()
        val config = parser.parse(controller.config)
        if (config != null) {
            emitter.emit(config)
        }
        emitter.onDispose(ListenerDisposable(parser, 15, listener))
    }

    /**
     * The callback must return a Boolean; any other result throws on the cast.
     */
    override fun test(p0: Any): Boolean {
        return (delegate as SelectionCallback).invoke(p0) as Boolean
    }
}

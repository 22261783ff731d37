package app.scheme.stationselection

import ads.feed.AdsContext
import ads.feed.AdsManagerListener
import ads.feed.AdsManagerProvider as ClientLanguage
import app.metro.scheme2.SchemeEntry
import app.startup.UserIdentifiers
import com.yandex.metrokit.ClientState
import com.yandex.metrokit.Language
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import scheme.listeners.ListenerDisposable
import startup.StartupConfigListener
import startup.StartupConfigPair
import startup.StartupConfigParser

/**
 * R8-merged adapter from a Kotlin function to an RxJava callback; arity told R8's classes apart:
 * 25 hands each value to the delegate (PromoFragment's ads state consumer), 28 maps each value
 * through it (SchemeUpdateCheck's update step). The others nothing makes; each delegate is one of
 * the program's Kotlin functions, taken here as one (R8 named each function's class).
 */
// arity selects which wrapped callback the delegate is treated as
@Suppress("UNCHECKED_CAST")
class SchemeSubscriptionAdapter(val arity: Int, val delegate: Any?) :
    Function<Any, Any?>,
    ObservableOnSubscribe<Any?>,
    Consumer<Any?>,
    CompletableOnSubscribe,
    Predicate<Any>,
    BiFunction<Any, Any, Any> {

    /**
     * Arities 11, 15 to 21, 26, 27, negatives and values above 28 fall to the last branch; a
     * delegate that is no function throws ClassCastException.
     */
    override fun apply(p0: Any): Any? {
        return when (arity) {
            0 -> (delegate as (Any?) -> Any?).invoke(p0)
            1 -> (delegate as (Any?) -> Any?).invoke(p0)
            2 -> (delegate as (Any?) -> Any?).invoke(p0)
            3 -> (delegate as (Any?) -> Any?).invoke(p0)
            4 -> (delegate as (Any?) -> Any?).invoke(p0)
            5 -> (delegate as (Any?) -> Any?).invoke(p0)
            6 -> (delegate as (Any?) -> Any?).invoke(p0)
            7 -> (delegate as (Any?) -> Any?).invoke(p0)
            8 -> (delegate as (Any?) -> Any?).invoke(p0)
            9 -> (delegate as (Any?) -> Any?).invoke(p0)
            10 -> (delegate as (Any?) -> Any?).invoke(p0)
            12 -> (delegate as (Any?) -> Any?).invoke(p0)
            13 -> (delegate as (Any?) -> Any?).invoke(p0)
            14 -> (delegate as (Any?) -> Any?).invoke(p0)
            22 -> (delegate as (Any?) -> Any?).invoke(p0)
            23 -> (delegate as (Any?) -> Any?).invoke(p0)
            24 -> (delegate as (Any?) -> Any?).invoke(p0)
            25 -> (delegate as (Any?) -> Any?).invoke(p0)
            28 -> (delegate as (Any?) -> Any?).invoke(p0)
            else -> (delegate as (Any?) -> Any?).invoke(p0)
        }
    }

    /**
     * Ignores arity, and the delegate must be the ads manager provider (its language). The
     * language code, uuid and device id form the client state, which is paired with the scheme.
     */
    override fun apply(p0: Any, p1: Any): Any {
        val scheme = p0 as SchemeEntry
        val userIdentifiers = p1 as UserIdentifiers
        val language = (delegate as ClientLanguage).languageProvider.currentLanguage()
        val state = ClientState(Language(language.code), userIdentifiers.uuid, userIdentifiers.deviceId)
        return Pair(state, scheme)
    }

    /**
     * Hands the value to the delegate function (15 to 18: the events' and the ad feed's
     * callbacks; 25: PromoFragment's ads state consumer).
     */
    override fun accept(p0: Any?) {
        when (arity) {
            15 -> (delegate as (Any?) -> Any?).invoke(p0)
            16 -> (delegate as (Any?) -> Any?).invoke(p0)
            17 -> (delegate as (Any?) -> Any?).invoke(p0)
            18 -> (delegate as (Any?) -> Any?).invoke(p0)
            else -> (delegate as (Any?) -> Any?).invoke(p0)
        }
    }

    /**
     * The listener is added, and its removal is tied to the emitter, before requestUpdate runs, so
     * an update raised by that request reaches this listener.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val adsContext = delegate as AdsContext
        val listener = AdsManagerListener(adsContext, emitter)
        adsContext.adsManager.addListener(listener)
        val removal = ListenerDisposable(adsContext, 16, listener)
        emitter.setCancellable(removal)
        adsContext.adsManager.requestUpdate()
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val parser = delegate as StartupConfigParser
        val listener = StartupConfigListener(parser, emitter as ObservableEmitter<StartupConfigPair>)
        parser.controller.addListener(listener)
        val controller = parser.controller
        // The config is refreshed and then read at once; a null parse emits nothing, which leaves
        // later values to the listener.
        controller.updateConfig()
        val config = parser.parse(controller.config)
        if (config != null) {
            emitter.onNext(config)
        }
        emitter.setCancellable(ListenerDisposable(parser, 15, listener))
    }

    /**
     * The callback must return a Boolean; any other result throws on the cast.
     */
    override fun test(p0: Any): Boolean {
        return (delegate as (Any?) -> Any?).invoke(p0) as Boolean
    }
}

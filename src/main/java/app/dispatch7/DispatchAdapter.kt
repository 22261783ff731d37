package app.dispatch7

import android.graphics.BitmapFactory
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import com.yandex.passport.internal.ui.base.BaseViewModel

import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.logger.LogLevel2

import com.yandex.passport.legacy.LegacyLogger
import com.yandex.passport.legacy.async.ResultCallback
import com.yandex.passport.legacy.async.Transformer

import app.bindings.DetailsViewStateFactoryRef
import app.bindings.LanguageFactory
import app.bindings.StyleFactory
import app.card.RouteViewDataMapper
import app.card.RoutesListResult
import app.core.MultiAdapter
import app.dispatch6.TaggedHolder
import app.localization.SimpleLocalizationResolver
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import app.levels.LevelPoint
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each call.
 * The sign-in library makes it as a legacy task's result callback (kinds 17, 22-24) and as the
 * step that decodes a downloaded picture; it is also the sms retriever's start callbacks (13 its failure,
 * the others the phone number hint's) as Play services tasks' listeners; its other kinds, which nothing makes, stand in
 * DispatchAdapterUncreated.kt, out of the build. The route details' stream steps (4-6: the scheme language,
 * the line style and the route card's graph to their holders) and the routes list's (7-11, which the program
 * names `CommonFunctions`: app/functional/mapping's typealias of this class) are Rx functions; [get]
 * gives the seven-point score curves (25-28, the default otherwise). As an insets listener (any kind) it pads a
 * sign-in screen's view by the screens' padding, the top also by the system bars and cut-out.
 */
class DispatchAdapter(val kind: Int) : Transformer, ResultCallback, OnFailureListener, OnSuccessListener<Any?>,
    Function<Any?, Any>, BiFunction<Any?, Any?, Any>, Predicate<Any?>, OnApplyWindowInsetsListener {

    /**
     * Only the top padding adds the system-bar inset. With p = 16 and a top inset of 48, the
     * padding is 16, 64, 16, 16.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(135)
        val p = BaseViewModel.padding
        view.setPadding(p, systemBars.top + p, p, p)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Each call builds a new list, so callers may modify it. Every curve has seven points,
     * starting at (0, 100.0) and falling to 0.0. Kinds 25 to 28 pick a curve; any other kind gets
     * the default.
     */
    fun get(): Any = when (kind) {
        25 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(333L, 95.0), LevelPoint(900L, 85.0), LevelPoint(2000L, 70.0), LevelPoint(4800L, 50.0), LevelPoint(14000L, 25.0), LevelPoint(28000L, 0.0))
        26 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(150L, 95.0), LevelPoint(300L, 85.0), LevelPoint(400L, 70.0), LevelPoint(800L, 50.0), LevelPoint(4500L, 25.0), LevelPoint(9000L, 0.0))
        27 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(500L, 95.0), LevelPoint(1000L, 85.0), LevelPoint(2000L, 70.0), LevelPoint(3500L, 50.0), LevelPoint(5000L, 25.0), LevelPoint(10000L, 0.0))
        28 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(50L, 95.0), LevelPoint(100L, 85.0), LevelPoint(150L, 70.0), LevelPoint(300L, 50.0), LevelPoint(500L, 25.0), LevelPoint(750L, 0.0))
        else -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(50L, 95.0), LevelPoint(125L, 85.0), LevelPoint(200L, 70.0), LevelPoint(500L, 50.0), LevelPoint(1000L, 25.0), LevelPoint(2000L, 0.0))
    }

    /**
     * Kinds 4 to 8 pick a factory; 9 (the routes list's fall-through) types the card's mapper that the
     * language and style streams made. 7: a scheme language -> the texts' localizer in it; 8: a line
     * style -> the lines' style resolver for it. The cast throws if the value is of another type.
     */
    override fun apply(value: Any): Any = when (kind) {
        4 -> LanguageFactory.invoke(value as LanguageCode)
        5 -> StyleFactory.invoke(value as StyleId)
        6 -> DetailsViewStateFactoryRef.invoke(value as app.di3.AccountsSubcomponent)
        7 -> TaggedHolder(SimpleLocalizationResolver(), value as LanguageCode)
        8 -> MultiAdapter(0, value as StyleId)
        else -> value as RouteViewDataMapper
    }

    /**
     * The property value must be a Boolean: a routes result that starts the scrolling hint.
     */
    override fun test(t: Any): Boolean = (t as RoutesListResult).scrollingTutorialEnabled

    /**
     * The argument order is fixed: the session first, then the flag.
     */
    override fun apply(t1: Any, t2: Any): Any = Pair(t1, t2 as Boolean)

    /**
     * value must be a non-null ByteArray, because null fails the cast. BitmapFactory returns null
     * when the bytes cannot be decoded.
     */
    override fun transform(value: Any?): Any? = value.let { val b = it as ByteArray; BitmapFactory.decodeByteArray(b, 0, b.size) }

    /**
     * value must be a Throwable, except for kind 23, which expects null. A kind without a branch
     * rethrows value wrapped in IllegalStateException.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            15 -> {
                val e = value as Throwable
                // The check avoids building the log call when logging is off.
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading avatar", e)
                }
            }
            16 -> {
                val e = value as Throwable
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading avatar", e)
                }
            }
            // Wrapping adds a stack trace from this call site and keeps the original as the cause.
            17 -> { LegacyLogger.report(Exception(value as Throwable)) }
            18 -> {
                val e = value as Throwable
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading app icon", e)
                }
            }
            19 -> {
                val e = value as Throwable
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading app icon", e)
                }
            }
            22 -> { LegacyLogger.error("Failed to get debug information", value as Throwable) }
            23 -> {
                @Suppress("UNUSED_VARIABLE") val v = value as Void?
            }
            else -> { throw IllegalStateException(value as Throwable) }
        }
    }

    /**
     * Kind 13 reports the failure as an error. Every other kind logs it only as a warning, and
     * only when logging is enabled.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            13 -> { LegacyLogger.error("Error starting sms retriever", e) }
            else -> {
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.WARN, null, "Phone Number Hint failure", e)
                }
            }
        }
    }

    /**
     * The success value carries nothing; it is cast to Void? and ignored.
     */
    override fun onSuccess(value: Any?) {
        @Suppress("UNUSED_VARIABLE") val v = value as Void?
        LegacyLogger.debug("Success starting sms retriever")
    }
}

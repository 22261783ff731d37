// The kinds of DispatchAdapter (DispatchAdapter.kt) that no line of the program makes: the route
// and card item factories, the tutorial flag, the routing session pair, the sign-in screens'
// insets (the sms retriever's and phone hint's task callbacks are in the class), the animation curves and the crash reporter's JSON parsers.
// They read classes found nowhere, so they stay out of the build (README, "Files out of the build").
package app.dispatch7

import app.text.StringBuilderHelper

import app.functions.ResultCombiner
import app.functions.ResultConsumer
import app.functions.ResultHandler

import app.routing.RoutingSession

import app.tasks.BadgeLayoutSetup
import app.tasks.SuccessListener

import app.android.util.Encodings
import app.android.util.NativeLibrary
import app.android.util.ResetPageState
import app.android.util.SchemeCode

import android.util.Base64
import android.util.JsonReader
import android.view.View

import app.bindings.DetailsViewStateFactoryRef
import app.bindings.LanguageFactory
import app.bindings.RouteItemHolder
import app.bindings.StyleFactory

import app.card.CardItem
import app.card.CardItemFactory
import app.card.CardLanguageFactory
import app.card.CardStyleFactory
import app.card.ScrollingTutorialEnabledProperty

import app.rollout.RolloutParameterBuilder

import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity
import com.yandex.passport.internal.ui.AutoLoginActivity
import com.yandex.passport.internal.ui.base.BaseViewModel

import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.logger.LogLevel2

import com.yandex.passport.legacy.LegacyLogger

import providers.LanguageHolder
import providers.StyleHolder

import t1.l0_2
import t1.r_2

import kotlin.Pair
import app.levels.LevelPoint

import app.supply.ItemCreator

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each call.
 */
class DispatchAdapter(val kind: Int) : JsonObjectParser, ResultConsumer, ResultHandler, ResultCombiner, BadgeLayoutSetup, SuccessListener, r_2, ItemCreator {

    /**
     * Each call builds a new list, so callers may modify it. Every curve has seven points,
     * starting at (0, 100.0) and falling to 0.0. Kinds 25 to 28 pick a curve; any other kind gets
     * the default.
     */
    override fun get(): Any = when (kind) {
        25 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(333L, 95.0), LevelPoint(900L, 85.0), LevelPoint(2000L, 70.0), LevelPoint(4800L, 50.0), LevelPoint(14000L, 25.0), LevelPoint(28000L, 0.0))
        26 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(150L, 95.0), LevelPoint(300L, 85.0), LevelPoint(400L, 70.0), LevelPoint(800L, 50.0), LevelPoint(4500L, 25.0), LevelPoint(9000L, 0.0))
        27 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(500L, 95.0), LevelPoint(1000L, 85.0), LevelPoint(2000L, 70.0), LevelPoint(3500L, 50.0), LevelPoint(5000L, 25.0), LevelPoint(10000L, 0.0))
        28 -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(50L, 95.0), LevelPoint(100L, 85.0), LevelPoint(150L, 70.0), LevelPoint(300L, 50.0), LevelPoint(500L, 25.0), LevelPoint(750L, 0.0))
        else -> arrayListOf(LevelPoint(0L, 100.0), LevelPoint(50L, 95.0), LevelPoint(125L, 85.0), LevelPoint(200L, 70.0), LevelPoint(500L, 50.0), LevelPoint(1000L, 25.0), LevelPoint(2000L, 0.0))
    }

    /**
     * Kinds 4 to 8 pick a factory; any other kind builds a CardItem. The cast throws if the
     * factory returns another type.
     */
    override fun apply(value: Any): Any = when (kind) {
        4 -> LanguageFactory.instance.invoke(value) as LanguageHolder
        5 -> StyleFactory.instance.invoke(value) as StyleHolder
        6 -> DetailsViewStateFactoryRef.instance.invoke(value) as RouteItemHolder
        7 -> CardLanguageFactory.instance.invoke(value) as LanguageHolder
        8 -> CardStyleFactory.instance.invoke(value) as StyleHolder
        else -> CardItemFactory.instance.invoke(value) as CardItem
    }

    /**
     * The property value must be a Boolean, or the cast throws.
     */
    override fun test(t: Any): Boolean = ScrollingTutorialEnabledProperty.instance.get(t) as Boolean

    /**
     * The argument order is fixed: the session first, then the flag.
     */
    override fun apply(t1: Any?, t2: Any?): Any = Pair(t1 as RoutingSession, t2 as Boolean)

    /**
     * Only the top padding adds the system-bar inset. With p = 16 and a top inset of 48, the
     * padding is 16, 64, 16, 16.
     */
    override fun f(view: View, insets: l0_2): l0_2 {
        val systemBars = insets.a.f(135)
        val p = BaseViewModel.padding
        view.setPadding(p, systemBars.b + p, p, p)
        return l0_2.b
    }

    override fun parse(reader: JsonReader): Any {
        when (kind) {
            1 -> {
                var importance: Int? = null
                var name: String? = null
                var frames: List<Any?>? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "frames" -> { frames = CompletableMapper.parseArray(reader, DispatchAdapter(3)) ?: throw NullPointerException("Null frames") }
                        "importance" -> { importance = reader.nextInt() }
                        "name" -> { name = reader.nextString() ?: throw NullPointerException("Null name") }
                        else -> { reader.skipValue() }
                    }
                }
                reader.endObject()
                var s = ""
                if (name == null) s += " name"
                if (importance == null) s += " importance"
                if (frames == null) s = StringBuilderHelper.concat(s, " frames")
                // Required fields are checked only after the whole object is read, so their order
                // in the JSON does not matter. With only "name" present, the message is "Missing
                // required properties: importance frames".
                return if (s.isNotEmpty()) throw IllegalStateException("Missing required properties:$s") else ResetPageState(importance!!, name!!, frames!!)
            }
            2 -> {
                var address: Long? = null
                var size: Long? = null
                var n: String? = null
                // This stays null when the key is absent. When present, the value is
                // Base64-decoded and read as UTF-8 text.
                var uuid: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "baseAddress" -> { address = reader.nextLong() }
                        "name" -> { n = reader.nextString() ?: throw NullPointerException("Null name") }
                        "size" -> { size = reader.nextLong() }
                        "uuid" -> { uuid = String(Base64.decode(reader.nextString(), 2), Encodings.UTF_8) }
                        else -> { reader.skipValue() }
                    }
                }
                reader.endObject()
                var s = ""
                if (address == null) s += " baseAddress"
                if (size == null) s += " size"
                if (n == null) s = StringBuilderHelper.concat(s, " name")
                // uuid is optional and may be null. The other three fields must be present, or
                // parsing fails with the missing names listed.
                return if (s.isNotEmpty()) throw IllegalStateException("Missing required properties:$s") else NativeLibrary(address!!, size!!, n!!, uuid)
            }
            0 -> {
                // Top-level keys may arrive in any order, so the builder collects them and builds
                // once after endObject.
                val builder = RolloutParameterBuilder(22, false)
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> { builder.parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey") }
                        "parameterValue" -> { builder.parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue") }
                        "rolloutVariant" -> {
                            var rolloutId: String? = null
                            var variantId: String? = null
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "rolloutId" -> { rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId") }
                                    "variantId" -> { variantId = reader.nextString() ?: throw NullPointerException("Null variantId") }
                                    else -> { reader.skipValue() }
                                }
                            }
                            reader.endObject()
                            var s = ""
                            if (rolloutId == null) s += " rolloutId"
                            if (variantId == null) s += " variantId"
                            // Both ids are required inside rolloutVariant. A missing one throws
                            // here before the builder sees a partial variant.
                            if (s.isNotEmpty()) throw IllegalStateException("Missing required properties:$s")
                            builder.rolloutVariant = SchemeCode(rolloutId!!, variantId!!)
                        }
                        "templateVersion" -> { builder.templateVersion = reader.nextLong() }
                        else -> { reader.skipValue() }
                    }
                }
                reader.endObject()
                return builder.buildRolloutParameter()
            }
            else -> return CompletableMapper.parseFrame(reader)
        }
    }

}

// The members of DispatchAdapter (DispatchAdapter.kt) left out of the class: the crash reporter's JSON parsers
// (0-2 and the fall-through: Firebase Crashlytics' own report transform, com.google.firebase:firebase-crashlytics,
// a second copy of that library). The route and card steps (4-11), the score curves (25-28) and the sign-in
// screen's insets listener are in the class (README, "Files out of the build").
package app.dispatch7

import app.text.StringBuilderHelper



import app.tasks.BadgeLayoutSetup
import app.tasks.SuccessListener

import app.android.util.Encodings
import app.android.util.NativeLibrary
import app.android.util.ResetPageState
import app.android.util.SchemeCode

import android.util.Base64
import android.util.JsonReader
import android.view.View



import app.rollout.RolloutParameterBuilder

import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity
import com.yandex.passport.internal.ui.AutoLoginActivity

import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.logger.LogLevel2

import com.yandex.passport.legacy.LegacyLogger





/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each call.
 */
class DispatchAdapter(val kind: Int) : JsonObjectParser, BadgeLayoutSetup, SuccessListener {

    /**
     * Parses one JSON object from the reader into the value its kind selects. Kind 1 builds a
     * ResetPageState from name, importance and frames; 2 builds a NativeLibrary from baseAddress,
     * size, name and an optional uuid; 0 fills a RolloutParameterBuilder that includes a nested
     * rolloutVariant object; any other kind passes the reader to CompletableMapper.parseFrame. In
     * kinds 0 to 2, keys may come in any order and unknown keys are skipped. After endObject, the
     * names of all absent required fields are gathered so that one IllegalStateException lists
     * them together.
     */
    override fun parse(reader: JsonReader): Any {
        when (kind) {
            1 -> {
                var importance: Int? = null
                var name: String? = null
                var frames: List<Any?>? = null
                // JsonReader throws here unless the next token begins an object, so the caller
                // must position the reader at the object's start.
                reader.beginObject()
                // If a key repeats, the later value replaces the earlier one.
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "frames" -> { frames = CompletableMapper.parseArray(reader, DispatchAdapter(3)) ?: throw NullPointerException("Null frames") }
                        "importance" -> { importance = reader.nextInt() }
                        "name" -> { name = reader.nextString() ?: throw NullPointerException("Null name") }
                        else -> { reader.skipValue() }
                    }
                }
                reader.endObject()
                // Missing names are appended in a fixed order. For example, an object holding only
                // "importance": 3 gives "Missing required properties: name frames".
                var s = ""
                if (name == null) s += " name"
                if (importance == null) s += " importance"
                if (frames == null) s = StringBuilderHelper.concat(s, " frames")
                // The non-null assertions cannot fail here, because an empty s means all three
                // fields were set.
                return if (s.isNotEmpty()) throw IllegalStateException("Missing required properties:$s") else ResetPageState(importance!!, name!!, frames!!)
            }
            2 -> {
                // uuid is the one field left out of the missing check, so it may reach
                // NativeLibrary as null.
                var address: Long? = null
                var size: Long? = null
                var n: String? = null
                var uuid: String? = null
                // Kind 2 follows the same read loop as kind 1, keyed on baseAddress, name, size
                // and uuid.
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
                // If baseAddress and size are both absent, the message is "Missing required
                // properties: baseAddress size".
                var s = ""
                if (address == null) s += " baseAddress"
                if (size == null) s += " size"
                if (n == null) s = StringBuilderHelper.concat(s, " name")
                return if (s.isNotEmpty()) throw IllegalStateException("Missing required properties:$s") else NativeLibrary(address!!, size!!, n!!, uuid)
            }
            0 -> {
                // The builder collects the fields as they arrive, so they need no local variables.
                val builder = RolloutParameterBuilder(22, false)
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> { builder.parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey") }
                        "parameterValue" -> { builder.parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue") }
                        "rolloutVariant" -> {
                            // rolloutVariant is read inline as a nested object, with its own
                            // missing-property check.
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
                            // This endObject closes only the nested object; the outer loop then
                            // goes on with the next top-level key.
                            reader.endObject()
                            var s = ""
                            if (rolloutId == null) s += " rolloutId"
                            if (variantId == null) s += " variantId"
                            // Throwing here ends the parse while the rest of the outer object is
                            // still unread.
                            if (s.isNotEmpty()) throw IllegalStateException("Missing required properties:$s")
                            builder.rolloutVariant = SchemeCode(rolloutId!!, variantId!!)
                        }
                        "templateVersion" -> { builder.templateVersion = reader.nextLong() }
                        else -> { reader.skipValue() }
                    }
                }
                // Unlike kinds 1 and 2, this branch does no missing-property check on the
                // top-level fields.
                reader.endObject()
                return builder.buildRolloutParameter()
            }
            else -> return CompletableMapper.parseFrame(reader)
        }
    }

}

// Library helpers that R8 merged into CommonUtils (CommonUtils.kt). Nothing in the program calls them and their
// libraries are not here, so they stay out of the build (README, "Files out of the build").
package app.util

import app.compose.ComposeNodeFactory
import app.compose.KeyHashUpdater
import app.dispatch.ComposeBlock
import app.dispatch.RouteItem
import app.expression.BinaryExpression
import app.expression.EvaluationException
import app.expression.Expression
import app.expression.FunctionCall
import app.expression.MethodCall
import app.expression.NumberExpression
import app.expression.PrefixExpression
import app.expression.StringTemplate
import app.expression.TernaryExpression
import app.expression.TryExpression
import app.expression.VariableExpression
import app.expression.token.AdditiveOperator
import app.expression.token.BinaryOperator
import app.expression.token.BitwiseOperator
import app.expression.token.CloseParen
import app.expression.token.ColonToken
import app.expression.token.Comma
import app.expression.token.EqualityOperator
import app.expression.token.EscapeToken
import app.expression.token.FunctionName
import app.expression.token.LogicalOperator
import app.expression.token.MultiplicativeOperator
import app.expression.token.NumberToken
import app.expression.token.OpenParen
import app.expression.token.PostfixOperator
import app.expression.token.PowerOperator
import app.expression.token.PrefixOperatorMarker
import app.expression.token.PrefixOperatorToken
import app.expression.token.QuestionToken
import app.expression.token.QuoteToken
import app.expression.token.RelationalOperator
import app.expression.token.StringTemplateToken
import app.expression.token.TemplateDelimiter
import app.expression.token.TokenStream
import app.expression.token.TryToken
import app.expression.token.VariableToken
import app.font.FontMetadata
import app.font.FontReader
import app.font.VariationFunction
import app.font.FontVariations
import app.font.FontFamily
import app.font.FontPaint
import app.font.FontParams
import app.graphics.PictureConverter
import app.reflect.Callable2
import app.reflect.MemberCallable
import app.reflect.FieldCallable
import app.reflect.PropertyCallable
import app.reflect.GetterCallable
import app.reflect.KProperty
import app.reflect.ReflectionUtils
import app.reflect.impl.CallableImpls
import app.registry.ImageLoader
import app.state.derived.ComposerSentinels
import app.state.derived.Composer
import app.state.derived.ComposeUtils
import app.modifier.Alignments
import app.modifier.Modifier2
import app.modifier.Modifier3
import app.modifier.ModifierResolver
import app.semantics.SemanticRole
import app.serialization.FunctionDispatcher
import app.serialization.SerializerRegistry
import app.serialization.descriptors.ClassSerialDescriptorBuilder
import app.serialization.descriptors.SerialDescriptorBuilder
import app.serialization.descriptors.SerialDescriptorElement
import app.serialization.descriptors.ClassSerialDescriptor
import app.serialization.descriptors.SerialKind
import app.serialization.descriptors.StructureKind
import app.serialization.PrimitiveSerialDescriptor
import app.image.SvgImage
import app.view.ContentListener
import app.view.AttachableView
import app.layout.LayoutInfo
import app.eval.EvaluationContext
import app.eval.EvaluableValue
import app.eval.LongValue
import app.eval.IntegerValue
import app.eval.DoubleValue
import app.values.ValueProvider
import app.ui.ButtonClickObservable
import app.ui.compose.BoxMeasurePolicy
import app.ui.compose.SizeSpec
import app.ui.compose.MeasurePolicy
import app.ui.compose.Arrangement2
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import app.ui.theme.LocalFontFamily
import app.ui.theme.MaterialColors
import app.ui.theme.TextFieldStyle
import app.interaction.InteractionSource
import android.content.Context
import android.database.SQLException
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.AccessibleObject
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

/**
 * Abstract base whose subclasses supply the five abstract members at the bottom, with a companion
 * of static helpers. The expression helpers form a recursive-descent parser over one shared
 * TokenStream, from loosest to tightest binding: parseConditional, parseSum, parseRelation,
 * parseBitwise, parseEquality, parseTerm, parseUnary, parsePrimary. Each level calls the next
 * tighter one for its operands. parsePrimary calls back into parseConditional for parenthesised
 * groups, call arguments and template parts, so every level advances the same stream position and
 * must be entered only at a token boundary.
 */
abstract class CommonUtilsMerged {
    companion object {
        /**
         * The loosest level. It first folds a chain of LogicalOperator tokens, then allows one
         * TryToken fallback, then one ternary. Every node built here gets b1, the rawText read at
         * the last loop check. For example, in "a || b ? c : d" the BinaryExpression for a and b
         * becomes the ternary's condition.
         */
        fun parseConditional(b: TokenStream): Expression {
            var k1 = parseSum(b)
            var b1 = ""
            while (true) {
                val c1 = b.hasMore()
                b1 = b.rawText
                // rawText is captured just before this exit test, so b1 holds the text as it was
                // when the chain ended, not after the try or ternary parts.
                if (!c1 || b.peek() !is LogicalOperator) {
                    break
                }
                b.advance()
                val k2 = parseSum(b)
                // The previous result becomes the left operand each time, so "a op b op c" groups
                // as "(a op b) op c".
                k1 = BinaryExpression(LogicalOperator, k1, k2, b1)
            }
            // The fallback side is parsed by the full parseConditional, so it may itself hold a
            // try or a ternary, and chained fallbacks nest to the right.
            if (b.hasMore() && b.peek() is TryToken) {
                val v = b.take()
                val k2 = parseConditional(b)
                val kTry = v as TryToken
                k1 = TryExpression(kTry, k1, k2, b1)
            }
            // Both branches are parsed at the loosest level, so "a ? b : c ? d : e" nests the
            // second ternary in the else branch.
            if (b.hasMore() && b.peek() is QuestionToken) {
                b.advance()
                val k2 = parseConditional(b)
                // A missing ':' fails here with an EvaluationException, even when the stream has
                // simply ended after the then-branch.
                if (b.position < b.tokens.size && b.peek() is ColonToken) {
                    b.advance()
                    val k3 = parseConditional(b)
                    k1 = TernaryExpression(k1, k2, k3, b1)
                } else {
                    throw EvaluationException("':' expected in ternary-if-else expression", null)
                }
            }
            return k1
        }

        /**
         * Multiplicative level. Operands come from parseUnary, so prefix and power bind tighter.
         * The chain folds to the left, and rawText is read after the right operand has been
         * parsed.
         */
        fun parseTerm(b: TokenStream): Expression {
            var k1 = parseUnary(b)
            while (b.hasMore() && b.peek() is MultiplicativeOperator) {
                val v = b.take()
                val f = v as BinaryOperator
                val k2 = parseUnary(b)
                val b1 = b.rawText
                k1 = BinaryExpression(f, k1, k2, b1)
            }
            return k1
        }

        fun countItems(e: ValueProvider): Int = e.items().size

        /**
         * The exception is stored under the "exception" key, and a reader must use the same key to
         * get it back.
         */
        fun exceptionToBundle(e1: Exception): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("exception", e1)
            return bundle
        }

        /**
         * Ordinals 0 and 2 map to false and 1 and 3 to true. Any other ordinal throws
         * NoWhenBranchMatchedException.
         */
        fun toBoolean(m: com.yandex.passport.api.m_2): Boolean = when (m.ordinal) {
            0 -> false
            1 -> true
            2 -> false
            3 -> true
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * The nullable Long is clamped to the Int range, and null stays null. The family defaults
         * to o.c and is replaced by the entry in o.b keyed by s when s is non-null and that entry
         * exists. n9 and the clamped value go to D0, and its result goes with the family to C0.
         */
        fun resolveTypeface(o: com.yandex.passport.sloth.command.o_2, s: String?, n9: FontParams, l: Long?): Typeface {
            val integer: Int? = if (l != null) {
                // shr 31 gives 0 or -1 only for values that fit in an Int. For example, -1 shr 31
                // is -1 and -1 is kept, while 2_147_483_648 shr 31 is 1, which saturates to
                // Int.MAX_VALUE.
                val l1 = l shr 31
                if (l1 == 0L || l1 == -1L) {
                    l.toInt()
                } else {
                    if (l > 0) Int.MAX_VALUE else Int.MIN_VALUE
                }
            } else {
                null
            }
            var c1 = o.c as FontFamily
            if (s != null) {
                ((o.b as HashMap<*, *>)[s] as FontFamily?)?.also { c1 = it }
            }
            return android.support.v4.media.session.a_2.C0(android.support.v4.media.session.a_2.D0(n9, integer), c1)
        }

        /**
         * Returns true only when every reflection element the callable maps to is accessible. An
         * element that resolves to null counts as accessible through ?: true. The branches are
         * tried in order, so a value matching several types uses the first. It checks the same
         * elements that makeAccessible sets, and an unknown callable type throws
         * UnsupportedOperationException.
         */
        fun isCallableAccessible(c: Callable2): Boolean = when (c) {
            is PropertyCallable -> {
                val x = c as KProperty
                (ReflectionUtils.javaField(x)?.isAccessible ?: true) &&
                        (ReflectionUtils.javaMethod(x.getter())?.isAccessible ?: true) &&
                        (ReflectionUtils.javaMethod(c.setter())?.isAccessible ?: true)
            }
            is KProperty -> {
                (ReflectionUtils.javaField(c)?.isAccessible ?: true) &&
                        (ReflectionUtils.javaMethod(c.getter())?.isAccessible ?: true)
            }
            is GetterCallable -> {
                (ReflectionUtils.javaField(c.property())?.isAccessible ?: true) &&
                        (ReflectionUtils.javaMethod(c as MemberCallable)?.isAccessible ?: true)
            }
            is FieldCallable -> {
                (ReflectionUtils.javaField(c.property())?.isAccessible ?: true) &&
                        (ReflectionUtils.javaMethod(c as MemberCallable)?.isAccessible ?: true)
            }
            is MemberCallable -> {
                (ReflectionUtils.javaMethod(c)?.isAccessible ?: true) &&
                        ((CallableImpls.asCallableImpl(c)?.defaultCaller()?.member() as? AccessibleObject)
                            ?.isAccessible ?: true) &&
                        (ReflectionUtils.javaConstructor(c)?.isAccessible ?: true)
            }
            else -> throw UnsupportedOperationException("Unknown callable: $c (${c.javaClass})")
        }

        /**
         * The error collector is looked up, or created, by the view's dataTag and divData
         * together, and the throwable goes through its logError.
         */
        fun reportError(r: AttachableView, throwable: Throwable) {
            r.viewComponent.errorCollectors().getOrCreate(r.dataTag, r.divData).logError(throwable)
        }

        /**
         * Unlike reportError, this appends straight to the collector's errors list. It notifies
         * after the add, so listeners see the new error.
         */
        fun addError(r: AttachableView, e1: Throwable) {
            val c = r.viewComponent.errorCollectors().getOrCreate(r.dataTag, r.divData)
            c.errors.add(e1)
            c.notifyChanged()
        }

        /**
         * Only LongValue is evaluated, and every other kind gives null. The result is cast to
         * Long?, so a non-Long evaluation result throws ClassCastException.
         */
        fun evaluateLong(ol1: EvaluableValue, h: EvaluationContext): Long? = when (ol1) {
            is LongValue -> ol1.variable.value.evaluate(h) as Long?
            else -> null
        }

        /**
         * Sizes the map so that `in` entries fit under the 0.75 load factor without a rehash. For
         * example, 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and 1073741824 or more gives
         * Int.MAX_VALUE. An `in` of -2 or less yields a negative capacity, and LinkedHashMap
         * rejects that.
         */
        fun newLinkedHashMap(`in`: Int): LinkedHashMap<Any, Any> {
            val i1 = if (`in` < 3) `in` + 1 else if (`in` < 1073741824) (`in` / 0.75f + 1.0f).toInt() else Int.MAX_VALUE
            return LinkedHashMap(i1)
        }

        /**
         * Reads the table directory from the stream. It skips 4 bytes, reads the table count,
         * rejects counts above 100, then scans 16-byte records for the tag noted below. In that
         * table it skips 12 bytes, reads an entry count and scans 12-byte entries (tag, offset,
         * length) for either of two tags. The matching entry's bytes come back as a little-endian
         * buffer. The stream is only read forward, since each skip is computed from f.offset, so
         * every target must lie after the current position.
         */
        fun readFontMetadata(stream: InputStream): FontMetadata {
            val f = FontReader(stream)
            f.skip(4)
            val c1 = f.buffer
            (c1 as Buffer).position(0)
            f.fill(2)
            // Masking with 0xffff reads the count as unsigned 16-bit. For example, a short of -1
            // becomes 65535, which is above 100 and throws.
            val i1 = c1.short.toInt() and 0xffff
            if (i1 > 100) {
                throw IOException("Cannot read metadata.")
            }
            f.skip(6)
            var i2 = 0
            var l = -1L
            // Each record reads a 4-byte tag, skips 4 bytes, reads a 4-byte offset into l and
            // skips 4 bytes. l is reset to -1 on each mismatch, so -1 after the loop means the
            // table was not found.
            while (i2 < i1) {
                (c1 as Buffer).position(0)
                f.fill(4)
                val i3 = c1.int
                f.skip(4)
                l = f.readUInt32()
                f.skip(4)
                // 'meta' table tag
                if (1835365473 == i3) {
                    break
                }
                i2++
                l = -1L
            }
            // A table that was not found skips straight to the throw at the end.
            if (l != -1L) {
                // Offsets are absolute, so the skip is the target minus the bytes already
                // consumed. For example, l = 400 at offset 76 skips 324 bytes.
                f.skip((l - f.offset).toInt())
                f.skip(12)
                val d = f.readUInt32()
                var i3 = 0L
                while (i3 < d) {
                    (c1 as Buffer).position(0)
                    f.fill(4)
                    val i4 = c1.int
                    val d1 = f.readUInt32()
                    val d2 = f.readUInt32()
                    // 'Emji' / 'emji' metadata entries
                    if (1164798569 != i4 && 1701669481 != i4) {
                        i3++
                        continue
                    }
                    // Entry offsets are relative to the table start l, so the absolute target is
                    // d1 + l, reached by skipping past the current offset.
                    f.skip((d1 + l - f.offset).toInt())
                    val buffer2 = ByteBuffer.allocate(d2.toInt())
                    // There is a single read call, so getting fewer than d2 bytes throws
                    // IOException rather than reading again.
                    val read = stream.read(buffer2.array())
                    if (read.toLong() != d2) {
                        throw IOException("Needed $d2 bytes, got $read")
                    }
                    val b = FontMetadata()
                    buffer2.order(ByteOrder.LITTLE_ENDIAN)
                    // The first little-endian int, read at position 0 of the fresh buffer, is
                    // added to the position to give tableOffset, so tableOffset equals that int.
                    val i5 = buffer2.getInt(buffer2.position())
                    b.tableOffset = buffer2.position() + i5
                    b.buffer = buffer2
                    return b
                }
            }
            // Reached both when the table is missing and when none of its entries carries either
            // tag.
            throw IOException("Cannot read metadata.")
        }

        fun removeWhitespace(s: String): String =
            Pattern.compile("").matcher(s).replaceAll("")

        /**
         * Sets isAccessible to true on the same elements that isCallableAccessible inspects,
         * skipping any that resolve to null, so that check afterwards passes. An unknown callable
         * type throws UnsupportedOperationException before anything is changed.
         */
        fun makeAccessible(c: Callable2) {
            when (c) {
                is PropertyCallable -> {
                    val x = c as KProperty
                    ReflectionUtils.javaField(x)?.isAccessible = true
                    ReflectionUtils.javaMethod(x.getter())?.isAccessible = true
                    ReflectionUtils.javaMethod(c.setter())?.isAccessible = true
                }
                is KProperty -> {
                    ReflectionUtils.javaField(c)?.isAccessible = true
                    ReflectionUtils.javaMethod(c.getter())?.isAccessible = true
                }
                is GetterCallable -> {
                    ReflectionUtils.javaField(c.property())?.isAccessible = true
                    ReflectionUtils.javaMethod(c as MemberCallable)?.isAccessible = true
                }
                is FieldCallable -> {
                    ReflectionUtils.javaField(c.property())?.isAccessible = true
                    ReflectionUtils.javaMethod(c as MemberCallable)?.isAccessible = true
                }
                is MemberCallable -> {
                    ReflectionUtils.javaMethod(c)?.isAccessible = true
                    val r = CallableImpls.asCallableImpl(c)?.defaultCaller()?.member() as? AccessibleObject
                    r?.isAccessible = true
                    ReflectionUtils.javaConstructor(c)?.isAccessible = true
                }
                else -> throw UnsupportedOperationException("Unknown callable: $c (${c.javaClass})")
            }
        }

        /**
         * Returns the typeface unchanged when it is null or has no variation settings. Otherwise
         * it reuses a per-thread Paint, creating and storing it on first use, applies the typeface
         * and the joined settings, and returns the Paint's resulting typeface. The Paint is shared
         * per thread, so its typeface is read straight after the settings are applied.
         */
        fun applyFontVariations(typeface: Typeface?, z: FontVariations, context: Context): Typeface? {
            val a1 = FontPaint.threadLocal
            var `that` = typeface
            if (typeface != null) {
                val `this` = z.settings
                if (!`this`.isEmpty()) {
                    val a2 = FontPaint.threadLocal
                    var paint = a2.get() as Paint?
                    if (paint == null) {
                        paint = Paint()
                        a2.set(paint)
                    }
                    paint.setTypeface(typeface)
                    val d = ButtonClickObservable.fromContext(context)
                    // Each setting is mapped through VariationFunction together with the value
                    // taken from the context, and the results are joined with joinToString's
                    // default ", " separator.
                    paint.setFontVariationSettings(`this`.joinToString(transform = VariationFunction(0, d)))
                    `that` = paint.getTypeface()
                }
            }
            return `that`
        }

        /**
         * Splits by pattern and keeps only the parts that parse as Int. The rest, including values
         * too large for Int, are dropped silently. For example, "1,x,99999999999,3" split on
         * commas gives [1, 3].
         */
        fun splitToIntegers(s: String, pattern: Pattern): ArrayList<Int> {
            val `this` = s.split(pattern)
            with(`this`) {
                val list = ArrayList<Int>()
                forEach {
                    val integer: Int? = try {
                        it.toInt()
                    } catch (e: NumberFormatException) {
                        null
                    }
                    integer?.let { v ->
                        list.add(v)
                    }
                }
                return list
            }
        }

        /**
         * Equality level, between parseBitwise and parseTerm. Its operands come from parseTerm and
         * chains fold to the left.
         */
        fun parseEquality(b: TokenStream): Expression {
            var k1 = parseTerm(b)
            while (b.hasMore() && b.peek() is EqualityOperator) {
                val v = b.take()
                val f = v as BinaryOperator
                val k2 = parseTerm(b)
                val b1 = b.rawText
                k1 = BinaryExpression(f, k1, k2, b1)
            }
            return k1
        }

        fun withDefaultSpacing(l: Modifier3): Modifier3 = ModifierResolver.composed(l, RouteItem.noInspectorInfo, SizeSpec(3, 1))

        /**
         * Always throws. The message is "Error code: N", with ", message: s" appended when s is
         * non-null. For example, 5 and "busy" give "Error code: 5, message: busy".
         */
        fun throwSqlError(i1: Int, s: String?) {
            val builder = StringBuilder()
            builder.append("Error code: $i1")
            if (s != null) {
                builder.append(", message: $s")
            }
            val s1 = builder.toString()
            throw SQLException(s1)
        }

        /**
         * Reads the single requested attribute and returns -1 when it has no resource id. The
         * array is recycled after the read, and a null context throws NullPointerException at the
         * !!.
         */
        fun getThemeResourceId(context: Context?, styleAttr: Int): Int {
            val array = context!!.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(styleAttr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        fun createSvgImage(drawable: PictureDrawable, imageUrl: Uri): SvgImage =
            SvgImage(PictureConverter.convert(drawable), null, imageUrl, 3)

        /**
         * Prefix operators recurse into parseUnary, so the operand includes any power. For
         * example, "-a ^ b" parses as -(a ^ b). Without a prefix, a primary is read, then postfix
         * steps, then at most one power.
         */
        fun parseUnary(b: TokenStream): Expression {
            val c1 = b.hasMore() && b.peek() is PrefixOperatorMarker
            val b1 = b.rawText
            val k1: Expression
            if (c1) {
                val v = b.take()
                val p = v as PrefixOperatorToken
                val k2 = parseUnary(b)
                k1 = PrefixExpression(p, k2, b1)
            } else {
                var k = parsePrimary(b, null)
                // Each PostfixOperator passes the expression built so far into parsePrimary as its
                // receiver, so "x.f().g()" chains into nested MethodCalls.
                while (b.hasMore() && b.peek() is PostfixOperator) {
                    b.advance()
                    k = parsePrimary(b, k)
                }
                // The right operand comes from parseUnary, which can itself take a power, so power
                // groups to the right. For example, "a ^ b ^ c" is a ^ (b ^ c).
                if (b.hasMore() && b.peek() is PowerOperator) {
                    b.advance()
                    val k2 = parseUnary(b)
                    k = BinaryExpression(PowerOperator, k, k2, b1)
                }
                k1 = k
            }
            return k1
        }

        /**
         * Change bits are worked out only for parameters whose bits the caller left at 0: 4 or 2
         * for l and 32 or 16 for k1. The body is skipped when (bits and 19) == 18, that is bit 0
         * clear and both inputs unchanged. For example, unchanged l and k1 give 2 or 16 = 18,
         * which matches, so it skips if the composer is skipping.
         */
        fun DrawLabel(l: Modifier3, k1: (Any?) -> Any?, p: Composer, i1: Int) {
            var `this` = i1
            p.startRestartGroup(-932836462)
            if ((i1 and 6) == 0) {
                `this` = i1 or (if (p.changed(l)) 4 else 2)
            }
            `this` =
                if ((i1 and 48) == 0) (`this` or (if (p.changedInstance(k1)) 32 else 16)) else `this`
            if ((`this` and 19) != 18 || !p.isSkipping()) {
                ImageLoader.render(p, androidx.compose.ui.draw.a_2.a(l, k1))
            } else {
                p.skipToGroupEnd()
            }
            // A null scope means there is nothing to restart. Otherwise the stored block re-runs
            // with the caller's original i1, not the computed bits.
            val m = p.endRestartGroup()
            if (m == null) {
                return
            }
            m.block = ComposeBlock(i1, 8, l, k1)
        }

        /**
         * Emits a selectable row. It has a remembered InteractionSource, z1 as the selected state
         * and a as the click action. Its first child is a control given z1, and its second is a
         * column with s in the body style and colour and s1 in the hint style and colour. Two
         * nodes are opened and both are closed by the two p.end(true) calls.
         */
        fun SelectableRow(
            z1: Boolean,
            s: String,
            s1: String,
            a: () -> Any?,
            l: Modifier3,
            p: Composer,
            i1: Int
        ) {
            var `this` = i1
            p.startRestartGroup(-1146253831)
            if ((i1 and 6) == 0) {
                `this` = i1 or (if (p.changedFlag(z1)) 4 else 2)
            }
            if ((i1 and 48) == 0) {
                `this` = `this` or (if (p.changed(s)) 32 else 16)
            }
            if ((i1 and 384) == 0) {
                `this` = `this` or (if (p.changed(s1)) 256 else 128)
            }
            `this` = if ((i1 and 3072) == 0) {
                `this` or (if (p.changedInstance(a)) 2048 else 1024)
            } else {
                `this`
            }
            // the modifier parameter is always treated as defaulted
            `this` = `this` or 24576
            val l1: Modifier3
            // 9363 masks bit 0 and the low bits of each slot, and 9362 means bit 0 is clear and
            // all four inputs are unchanged. The constant 24576 always supplies the modifier
            // slot's part of that, so only z1, s, s1 and a decide whether the body is skipped.
            if ((`this` and 9363) == 9362 && p.isSkipping()) {
                p.skipToGroupEnd()
                l1 = l
            } else {
                val b1 = Modifier2
                // The slot holds the empty sentinel only on first composition. The
                // InteractionSource is created then and reused afterwards, so interaction state
                // survives recomposition.
                var o: Any? = p.rememberedValue()
                if (o === ComposerSentinels.empty) {
                    o = InteractionSource()
                    p.updateRememberedValue(o)
                }
                val l3 = androidx.compose.foundation.selection.b_2.a(b1, z1, o as InteractionSource, null, true, SemanticRole(3), a).then(
                    androidx.compose.foundation.layout.b_2.a)
                val p3 =
                    BoxMeasurePolicy.rowPolicy(Arrangement2.start, Alignments.rowVertical, p, 0)
                val i4 = p.compoundKeyHash
                val h0 = p.currentLocalMap()
                val l4 = ModifierResolver.materialize(p, l3)
                val b2 = ComposeNodeFactory.nodeConstructor
                // The node sequence follows a fixed order: start the reusable node, create it when
                // inserting or reuse the existing one, then update the measure policy, the local
                // map, the key hash and the modifier.
                p.startReusableNode()
                if (p.inserting) {
                    p.createNode(b2)
                } else {
                    p.useNode()
                }
                val e1 = ComposeNodeFactory.setMeasurePolicy
                ComposeUtils.update(e1, p, p3)
                val d = ComposeNodeFactory.setLocalMap
                ComposeUtils.update(d, p, h0)
                val f1 = ComposeNodeFactory.setCompositeKeyHash
                // The key hash setter runs only when inserting or when the remembered value
                // differs from the current hash.
                if (p.inserting || p.rememberedValue() != i4) {
                    KeyHashUpdater.update(i4, p, i4, f1)
                }
                val c2 = ComposeNodeFactory.setModifier
                ComposeUtils.update(c2, p, l4)
                // `this and 14` forwards z1's change bits and ors in the constant 432 for the
                // callee's other parameters.
                com.yandex.passport.internal.ui.common.component.d_2.a(z1, androidx.compose.foundation.layout.b_2.i(b1, 48),
                    p, `this` and 14 or 432, 0)
                val f2 = 10f
                val l5 = androidx.compose.foundation.layout.b_2.h(b1, 0.0f, f2, 0.0f, f2, 5)
                val s2 =
                    MeasurePolicy.columnPolicy(Arrangement2.top, Alignments.columnHorizontal, p, 0)
                val i5 = p.compoundKeyHash
                val h01 = p.currentLocalMap()
                val l6 = ModifierResolver.materialize(p, l5)
                p.startReusableNode()
                if (p.inserting) {
                    p.createNode(b2)
                } else {
                    p.useNode()
                }
                ComposeUtils.update(e1, p, s2)
                ComposeUtils.update(d, p, h01)
                if (p.inserting || p.rememberedValue() != i5) {
                    KeyHashUpdater.update(i5, p, i5, f1)
                }
                ComposeUtils.update(c2, p, l6)
                val a1 = LocalFontFamily.local
                val k2 = (p.consume(a1) as ThemeColors).bodyStyle
                val a2 = MaterialColors.local
                val a3 = (p.consume(a2) as ColorPalette).textColor
                val l7 = androidx.compose.foundation.layout.b_2.h(b1, 0.0f, 0.0f, 0.0f, 2.0f, 7)
                // The restart block gets Modifier2 here. The skip branch passes the original l
                // through.
                l1 = b1
                // Shifting by 3 moves s's change bits into the first slot. For example, 32 for a
                // changed s becomes 4.
                TextFieldStyle.text(s, l7, a3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, k2, p,
                    `this` shr 3 and 14 or 48, 0, 65528)
                val l8 = (p.consume(a1) as ThemeColors).hintStyle
                // Shifting by 6 moves s1's change bits into the first slot. For example, 256
                // becomes 4.
                TextFieldStyle.text(s1, null, (p.consume(a2) as ColorPalette).hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l8, p,
                    `this` shr 6 and 14, 0, 65530)
                p.end(true)
                p.end(true)
            }
            val m = p.endRestartGroup()
            if (m == null) {
                return
            }
            // The restart block captures the original i1 and the resolved modifier, so
            // recomposition re-enters with the caller's flags.
            m.block = com.yandex.passport.internal.ui.bouncer.chooser.h_2(z1, s, s1, a, l1, i1)
        }

        /**
         * Rejects blank names and any name equal to a built-in serializer's serialName, checked by
         * a linear scan on every call. The error names that serializer's class.
         */
        fun createSerialDescriptor(s: String, f: SerialDescriptorBuilder): PrimitiveSerialDescriptor {
            if (s.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            for (a in SerializerRegistry.builtinSerializers.values) {
                if (s == a.descriptor.serialName()) {
                    val c1 = a.javaClass
                    // trimIndent drops the blank first and last lines and the shared indentation
                    // of the multi-line message.
                    val s1 = ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                            s + " there already exists " + kotlin.jvm.internal.B_2.a.b(c1).k() +
                            ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
                    throw IllegalArgumentException(s1)
                }
            }
            return PrimitiveSerialDescriptor(s, f)
        }

        /**
         * Additive level, between parseConditional's logical chain and parseRelation. Every node
         * is tagged with AdditiveOperator itself, and the rawText read after the right operand.
         */
        fun parseSum(b: TokenStream): Expression {
            var k1 = parseRelation(b)
            while (b.hasMore() && b.peek() is AdditiveOperator) {
                b.advance()
                val k2 = parseRelation(b)
                k1 = BinaryExpression(AdditiveOperator, k1, k2, b.rawText)
            }
            return k1
        }

        /**
         * The builder lambda runs once on a fresh builder before the descriptor is made, so the
         * element count reflects the names it added. The kind is always CLASS.
         */
        fun buildPrimitiveDescriptor(s: String, gS: Array<SerialDescriptorElement>, k1: (Any?) -> Any?): ClassSerialDescriptor {
            if (s.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }

            val `this` = ClassSerialDescriptorBuilder(s)
            k1.invoke(`this`)
            return ClassSerialDescriptor(s, StructureKind.CLASS, `this`.elementNames.size, gS.toList(), `this`)
        }

        /**
         * The blank-name check runs first, so a blank name with CLASS reports the blank error.
         * Every kind except CLASS is built the same way as buildPrimitiveDescriptor.
         */
        fun buildDescriptor(
            serialName: String,
            `this`: SerialKind,
            gS: Array<SerialDescriptorElement>,
            builder: (Any?) -> Any?
        ): ClassSerialDescriptor {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }

            if (`this` != StructureKind.CLASS) {
                val a = ClassSerialDescriptorBuilder(serialName)
                builder.invoke(a)
                return ClassSerialDescriptor(serialName, `this`, a.elementNames.size, gS.toList(), a)
            }
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }

        fun buildDescriptorDefault(s: String, a: SerialKind, gS: Array<SerialDescriptorElement>): ClassSerialDescriptor =
            buildDescriptor(s, a, gS, FunctionDispatcher(4))

        /**
         * A non-null k1 is the receiver after a postfix token, and only a FunctionName may follow
         * it. That receiver becomes the first argument of a MethodCall. For example, "x.f(1)"
         * gives MethodCall(f, [x, 1]), while "f(1)" gives FunctionCall(f, [1]).
         */
        fun parsePrimary(b: TokenStream, k1: Expression?): Expression {
            val k2: Expression
            if (b.position >= b.tokens.size) {
                throw EvaluationException("Expression expected", null)
            }
            val v = b.take()
            if (k1 != null && v !is FunctionName) {
                throw EvaluationException("Method expected after .", null)
            }
            val z1 = v is VariableToken
            val b1 = b.rawText
            if (z1) {
                k2 = VariableExpression(v as VariableToken, b1)
            } else if (v is NumberToken) {
                k2 = NumberExpression((v as NumberToken).value, b1)
            } else if (v is FunctionName) {
                val f = v
                if (b.take() !is OpenParen) {
                    throw EvaluationException("'(' expected after function call", null)
                }
                val arrayList = ArrayList<Expression>()
                if (k1 != null) {
                    arrayList.add(k1)
                }
                while (b.peek() !is CloseParen) {
                    arrayList.add(parseConditional(b))
                    if (b.peek() is Comma) {
                        b.advance()
                    }
                }
                if (b.take() !is CloseParen) {
                    throw EvaluationException("expected ')' after a function call", null)
                }
                k2 = if (k1 == null) FunctionCall(f, arrayList, b1) else MethodCall(f, arrayList, b1)
            }
            else if (v is OpenParen) {
                k2 = parseConditional(b)
                if (b.take() !is CloseParen) {
                    throw EvaluationException("')' expected after expression", null)
                }
            }
            else if (v is StringTemplateToken) {
                val arrayList = ArrayList<Expression>()
                // Template delimiters and escape tokens are stepped over. Every other token starts
                // an embedded expression, parsed in full until the closing QuoteToken.
                while (b.hasMore() && b.peek() !is QuoteToken) {
                    if (b.peek() !is TemplateDelimiter && b.peek() !is EscapeToken) {
                        arrayList.add(parseConditional(b))
                    } else {
                        b.advance()
                    }
                }
                if (b.take() is QuoteToken) {
                    k2 = StringTemplate(b1, arrayList)
                } else {
                    throw EvaluationException("expected ''' at end of a string template", null)
                }
            }
            else {
                throw EvaluationException("Expression expected", null)
            }
            return k2
        }

        /**
         * A missing InputMethodManager service does nothing.
         */
        fun hideKeyboard(view: View) {
            val systemService = view.context.getSystemService(InputMethodManager::class.java)
            systemService?.hideSoftInputFromWindow(view.windowToken, 2)
        }

        /**
         * Only IntegerValue is evaluated, and every other kind gives null. A non-Int result throws
         * ClassCastException at the cast.
         */
        fun evaluateInt(ol1: EvaluableValue, h: EvaluationContext): Int? = when (ol1) {
            is IntegerValue -> ol1.variable.value.evaluate(h) as Int?
            else -> null
        }

        /**
         * Bitwise level, between parseRelation and parseEquality. Chains fold to the left.
         */
        fun parseBitwise(b: TokenStream): Expression {
            var k1 = parseEquality(b)
            while (b.hasMore() && b.peek() is BitwiseOperator) {
                val v = b.take()
                val k2 = parseEquality(b)
                val f = v as BinaryOperator
                val b1 = b.rawText
                k1 = BinaryExpression(f, k1, k2, b1)
            }
            return k1
        }
        /**
         * Copies the array element by element. A nested object or array is copied recursively with
         * depth i1 - 1, and at depth 0 it is replaced by an empty string. Scalars are copied as
         * they are. For example, depth 1 on [[[1]]] copies the inner array and replaces the [1]
         * inside it. A negative depth never reaches 0, so every level is copied.
         */
        fun sanitizeArray(
            array: JSONArray,
            i1: Int
        ): JSONArray {
            val jSONArray = JSONArray()
            val length = array.length()
            for (i2 in 0 until length) {
                var o: Any? = array.opt(i2)
                if (o is JSONObject) {
                    o = if (i1 != 0) {
                        sanitizeObject(o, i1 - 1)
                    } else {
                        ""
                    }
                } else if (o is JSONArray) {
                    o = if (i1 != 0) {
                        sanitizeArray(o, i1 - 1)
                    } else {
                        ""
                    }
                }
                jSONArray.put(o)
            }
            return jSONArray
        }
        /**
         * Works like sanitizeArray but for objects, and each calls the other for nested
         * containers. Keys are kept and only the values are copied or replaced.
         */
        fun sanitizeObject(obj: JSONObject, i1: Int): JSONObject {
            val jSONObject = JSONObject()
            val iterator = obj.keys()
            while (iterator.hasNext()) {
                val s = iterator.next()
                var o: Any? = obj.opt(s)
                if (o is JSONObject) {
                    o = if (i1 != 0) {
                        sanitizeObject(o, i1 - 1)
                    } else {
                        ""
                    }
                } else if (o is JSONArray) {
                    o = if (i1 != 0) {
                        sanitizeArray(o, i1 - 1)
                    } else {
                        ""
                    }
                }
                jSONObject.put(s, o)
            }
            return jSONObject
        }
        /**
         * A LongValue result goes through toLong first, so any fractional part is dropped before
         * the conversion to Double. A DoubleValue result is converted directly, and other kinds
         * give null.
         */
        fun evaluateDouble(ol1: EvaluableValue, h: EvaluationContext): Double? = when (ol1) {
            is LongValue -> (ol1.variable.value.evaluate(h) as Number).toLong().toDouble()
            is DoubleValue -> (ol1.variable.value.evaluate(h) as Number).toDouble()
            else -> null
        }

    /**
     * Relational level, between parseSum and parseBitwise. Chains fold to the left, so "a < b < c"
     * is (a < b) < c.
     */
    public final fun parseRelation(b: TokenStream): Expression {
        var k1 = parseBitwise(b)
        while (b.hasMore() && b.peek() is RelationalOperator) {
            val v = b.take()
            val k2 = parseBitwise(b)
            val f = v as BinaryOperator
            val b1 = b.rawText
            k1 = BinaryExpression(f, k1, k2, b1)
        }
        return k1
    }
    }
    abstract fun getLayoutInfo(): LayoutInfo

    abstract fun reset()

    abstract fun getBounds(): Rect

    abstract fun setContentListener(z: ContentListener?)

    abstract fun getTimestamp(): Long

}

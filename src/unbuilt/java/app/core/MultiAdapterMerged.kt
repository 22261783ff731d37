// The library code that R8 merged into app.core.MultiAdapter (Compose's layout and draw nodes,
// AndroidX and Play services callbacks, heap helpers, and WhatsApp's OTP SDK's handshake,
// sendOtpRequestBroadcast with the lock the constructor's fall-through makes: the
// "com.whatsapp.otp.OTP_REQUESTED" broadcast with its "_ci_" PendingIntent and "SDK_VERSION" extras is
// com.whatsapp.otp:whatsapp-otp-android-sdk's WhatsAppOtpIntentBuilder, a served library the build does
// not have, not the sign-in library's own code): the libraries keep it, and nothing in the program makes
// it, so it stands here unchanged, out of the build (README, "Files out of the build"). The program's
// member, resolveServiceStyle, is in MultiAdapter.kt.
package app.core

import L.j0_2
import Md.b0_2
import Md.o0_2
import Og.O_2
import Og.Q_2
import Og.S_2
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.android.gms.location.LocationAvailability
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashSet
import java.util.WeakHashMap
import app.metro.scheme2.Y_2
import o.d0_2
import sa.H0_2
import t1.K_2
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import com.gojuno.koptional.Optional

/**
 * Multi-purpose implementation whose behaviour is selected by [kind];
 * [target] holds the wrapped object.
 */
open class MultiAdapterMerged(
    val kind: Int,
    var target: Any?,
) : u1.n_2, h0.t_2, q5.m_2, Q3.q_2, Q3.a_2, R9.f_2, T3.j_2, Function<Any?, Any?>, i3.c_2, Consumer<Any?>, e4.d_2, ea.h_2, d0_2 {

    /**
     * Picks the starting target for kind. Kinds not listed get a new D8.d_2, the object
     * sendOtpRequestBroadcast (WhatsApp's OTP SDK) locks on. Kind 7 starts with an empty ArrayList, a form the heap
     * methods can cast target to.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            4 -> Bd.d_2.l(Looper.getMainLooper())
            7 -> ArrayList<Any?>()
            11 -> Uri.EMPTY
            13 -> HashSet<Any?>()
            29 -> null
            else -> D8.d_2()
        }
    )

    /**
     * Kind 26 keeps the style as target, which resolveServiceStyle reads back as Y_2.
     */
    constructor(style: Y_2) : this(26, style)

    constructor(source: g3.o_2) : this(24, sb.A_2.V0(source.b))

    /**
     * Removes and returns the largest value of the heap, dropping its duplicates.
     */
    fun pollMin(): Int {
        HEAP@run {
            val data = target as MutableList<Int>
            // An empty list reaches O.d_2.v before data[0] is read.
            if (data.size <= 0) O.d_2.v("Set is empty")
            val rootValue = data[0]

            // Each pass removes the current root. The loop repeats while the new root still equals
            // rootValue, so every copy of the maximum leaves in one call. It also ends once the
            // last element is gone.
            while (data.isNotEmpty() && (data[0] == rootValue)) {
                // The root slot is overwritten with sb.o_2.J0(data) and the final slot is dropped,
                // then that value sinks back down.
                data[0] = sb.o_2.J0(data)
                data.removeAt(data.size - 1)
                var key = 0
                val size = data.size
                // Only indices below size / 2 have a child; e.g. size 5 sifts keys 0 and 1 only.
                val max = (data.size ushr 1)

                while (key < max) {
                    var swap1 = key
                    // Children of key k sit at 2k + 1 and 2k + 2: key 1 has children 3 and 4.
                    val left = (swap1 + 1) * 2 - 1
                    val right = left + 1
                    val keyValue = data[swap1]
                    var swap2 = left
                    var swapValue = data[left]

                    // The larger child is the one swapped up, keeping each parent at least as
                    // large as both children.
                    if ((right < size && data[right] > swapValue)) {
                        swap2 = right
                        swapValue = data[right]
                    }

                    // Equal values do not swap, so the sift stops at the first child that is not
                    // strictly larger.
                    if (swapValue > keyValue) {
                        data[swap1] = swapValue
                        data[swap2] = keyValue
                        swap1 = swap2
                        key = swap1
                    } else break
                }
            }

            return rootValue
        }
    }

    fun translateBy(x: Float, y: Float) {
        val canvasGraph = target as j0.b_2
        val pivotMatrix = canvasGraph.u()
        pivotMatrix.k(x, y)
    }

    /**
     * Write a single byte.
     */
    @Throws(IOException::class)
    fun writeRawByte(value: Int) {
        val out = target as ByteArrayOutputStream
        out.write(value)
    }

    override fun D(value: Any): Boolean {
        return (value is Uri)
    }

    /**
     * Write part of an array.
     */
    @Throws(IOException::class)
    fun writeRawBytes(value: ByteArray, offset: Int, length: Int) {
        val out = target as ByteArrayOutputStream
        out.write(value, offset, length)
    }

    /**
     * Writes a length: a single byte below 128, else a count byte with the high bit set
     * followed by the big-endian length bytes.
     */
    @Throws(IOException::class)
    fun writeRawVarint32(value: Int) {
        // Lengths of 128 and up are built from the end of the buffer. 300 (0x012C) becomes 0x82
        // 0x01 0x2C, where 0x82 says two length bytes follow. A positive Int needs at most four
        // value bytes plus the count byte, which fits in five.
        if (value >= 128) {
            var pos = 5
            val buffer = ByteArray(5)
            var remaining = value
            while (true) {
                val next = pos - 1
                buffer[next] = remaining.toByte()
                remaining = remaining ushr 8
                if (remaining == 0) {
                    // pos steps back past the last value byte to the count byte's slot; 6 - next
                    // is the count byte plus the value bytes.
                    pos -= 2
                    buffer[pos] = ((5 - next) or 0x80).toByte()
                    writeRawBytes(buffer, pos, 6 - next)
                    return
                }
                pos = next
            }
        }
        writeRawByte(value)
    }

    /**
     * Encode and write a tag.
     */
    @Throws(IOException::class)
    fun writeLengthDelimitedTag(fieldNumber: Int, wireType: Int) {
        // 31 takes the long form because a low-5-bit value of 0x1f marks that a multi-byte number
        // follows.
        if (wireType < 31) run {
            writeRawByte(fieldNumber or wireType)
        } else {
            // The tag number does not fit in the low 5 bits, so it follows in base-128 bytes.
            var pos = 5
            val buffer = ByteArray(5 + 1)
            var value = wireType
            // Groups of 7 bits are written backward from the buffer end, with the high bit set on
            // every byte except the last. For example, 200 gives (0x1f or fieldNumber) 0x81 0x48.
            // Six bytes hold five base-128 bytes plus the lead byte.
            buffer[pos] = (value and 0x7f).toByte()

            while (value > 127) {
                value = value ushr 7
                buffer[--pos] = ((value and 0x7f) or 0x80).toByte()
            }

            buffer[--pos] = (0x1f or fieldNumber).toByte()
            writeRawBytes(buffer, pos, 6 - pos)
        }
    }

    /**
     * Writes [groups] with an indefinite length, terminated by two zero bytes.
     */
    @Throws(IOException::class)
    fun writeGroupField(ignoreOptional: Boolean, fieldNumber: Int, groups: Array<Md.g_2>) {
        // Order is tag, the 0x80 open-ended length marker, the groups, then the two zero bytes
        // that close it.
        writeOptionalTag(fieldNumber, ignoreOptional)
        writeRawByte(0x80)
        writeAllGroups(groups)
        writeRawByte(0)
        writeRawByte(0)
    }

    /**
     * Write an array of messages.
     */
    @Throws(IOException::class)
    fun writeAllMessages(list: Array<Md.u_2>) {
        val messages = list
        val count = list.size
        for (index in 0 until count) {
            val m = messages[index]
            m.t(this, true)
        }
    }

    /**
     * Writes [fieldNumber] as a single byte when [ignoreOptional] is set.
     */
    @Throws(IOException::class)
    fun writeOptionalTag(fieldNumber: Int, ignoreOptional: Boolean) {
        // Only the low 8 bits of fieldNumber reach the stream, so this is a one-byte tag;
        // computeTagSize counts exactly that byte when its flag is set.
        if (ignoreOptional) {
            writeRawByte(fieldNumber)
        }
    }

    /**
     * Write a single message.
     */
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Md.u_2) {
        fieldNumber.t(this, true)
    }

    /**
     * Write an array of groups.
     */
    @Throws(IOException::class)
    fun writeAllGroups(list: Array<Md.g_2>) {
        val groups = list
        val count = list.size
        for (index in 0 until count) {
            val g = groups[index]
            g.d().t(this, true)
        }
    }

    /**
     * Writes an optional tag byte, the length and the content bytes.
     */
    @Throws(IOException::class)
    fun writeByteArrayField(value: ByteArray, fieldNumber: Int, ignoreOptional: Boolean) {
        // Tag, length, content in this order; computeTagSize(value.size, ignoreOptional) gives the
        // total byte count.
        writeOptionalTag(fieldNumber, ignoreOptional)
        writeRawVarint32(value.size)
        writeRawBytes(value, 0, value.size)
    }

    fun requestLayoutPass() {
        (target as Z1.x_2).j.M()
    }

    /**
     * Adds [value] to the max-heap unless it is already at its head or its tail.
     */
    fun addToHeap(value: Int) {
        val heap = target as MutableList<Int>
        // Only the head and the tail are compared, so a value equal to some other element is still
        // added.
        if (heap.isNotEmpty() && (heap[0] == value || heap[heap.size - 1] == value)) {
            return
        }

        // Parents smaller than value move down one level until one at least as large is met; value
        // is written once into the slot left open.
        var key = heap.size
        heap.add(value)
        while (key > 0) {
            // Parent of index k is (k - 1) / 2: indices 3 and 4 both map to 1.
            val parent = ((key + 1) ushr 1) - 1
            val e = heap[parent]
            if (value <= e) break

            heap[key] = e
            key = parent
        }

        heap[key] = value
    }

    override fun a(view: View): Boolean {
        var handled = true
        return when (kind) {
            3 -> {
                // Steps to the previous item. Kind 3 returns true even when viewPager.s is false
                // and the page does not change.
                val newItem = (view as I2.p_2).currentItem - 1
                val viewPager = (target as r7.f_2).f as I2.p_2
                if (viewPager.s) viewPager.f(newItem, true)
                true
            }

            else -> {
                val behavior = target as SwipeDismissBehavior<*>
                if (behavior.w(view)) {
                    @Suppress("UNUSED_VARIABLE")
                    val viewMap: WeakHashMap<*, *> = K_2.a
                    // Layout direction 1 is right-to-left. The view slides a full width left when
                    // direction is 0 in RTL or 1 in LTR, otherwise right. It is made fully
                    // transparent before the listener is told.
                    val isRtl = view.layoutDirection == 1
                    val direction = behavior.d
                    view.offsetLeftAndRight(
                        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                    )
                    view.alpha = 0.0f
                    val listener = behavior.b
                    if (listener != null) {
                        listener.x(view)
                    }
                } else {
                    // When behavior.w(view) is false nothing is moved and false is returned.
                    handled = false
                }
                handled
            }
        }
    }

    override fun accept(value: Any) {
        (target as U7.a_2).b = value
    }

    override fun apply(value: Any): Any? {
        return when (kind) {
            14 -> {
                val args = value as Array<*>
                // Argument order is fixed: 0 schedule provider, 1 scheduled surveys, 2 surveys, 3
                // accessor. Any other length fails before casting.
                if (args.size != 4) {
                    throw IllegalArgumentException("Array of size 4 expected but got " + args.size)
                }
                val iAccessor = args[3] as Og.g_2
                val surveys = args[2] as List<mg.O_2>
                val scheduledSurveys = args[1] as List<mg.O_2>
                val surveyScheduleProvider = args[0] as Optional<*>
                val items = ArrayList<Any?>()
                Bd.d_2.w(surveyScheduleProvider, Dg.f_2(items, 12, iAccessor))
                val scheduledSurveysForDisplay = if (scheduledSurveys.isEmpty()) null else scheduledSurveys
                val divider = O_2.a
                val noArgs = sb.v_2.b

                if (scheduledSurveysForDisplay != null) {
                    // A divider is added only when something precedes this section, so none is put
                    // at the start. Empty sections add neither divider nor entries. Scheduled
                    // surveys come before surveys.
                    if (items.isNotEmpty()) items.add(divider)
                    val mappedSurveys = scheduledSurveysForDisplay.map { station ->
                        S_2(
                            Q_2.FAVORITE,
                            mg.z_2.B(station.c()),
                            Se.j_2(iAccessor.a.z(station.c().e().d()), noArgs),
                            station.c().d().map { iAccessor.c(it) },
                            iAccessor.b(station.a()),
                            null,
                            Se.p_2(2131230917),
                            2131952618,
                            station.b()
                        )
                    }
                    sb.t_2.i0(items, mappedSurveys)
                }

                val favouriteLinksForDisplay = if (surveys.isEmpty()) null else surveys

                if (favouriteLinksForDisplay != null) {
                    if (items.isNotEmpty()) items.add(divider)
                    val mappedSurveys = favouriteLinksForDisplay.map { station ->
                        S_2(
                            Q_2.HISTORY,
                            mg.z_2.B(station.c()),
                            Se.j_2(iAccessor.a.z(station.c().e().d()), noArgs),
                            station.c().d().map { iAccessor.c(it) },
                            iAccessor.b(station.a()),
                            null,
                            Se.p_2(2131230924),
                            2131952619,
                            station.b()
                        )
                    }
                    sb.t_2.i0(items, mappedSurveys)
                }

                items
            }

            else -> {
                val zipper = (target as Xa.s_2).d as Bh.n_2
                // The zipper receives the value wrapped in a one-element array; its result goes to
                // ObjectHelper.requireNonNull with the null message before being returned.
                val result = zipper.apply(arrayOf<Any?>(value))
                ObjectHelper.requireNonNull(result, "The zipper returned a null value")
                result
            }
        }
    }

    override fun b(): Long {
        return (target as j0_2).c.toLong()
    }

    override fun c(drawable: Drawable?) {}

    override fun e(): Any {
        return target as Uri
    }

    override fun f(drawable: Drawable?) {}

    override fun g(listener: R5.e_2) {
        val availability = target as LocationAvailability
        listener.onLocationAvailability(availability)
    }

    @Throws(IOException::class)
    override fun h(): Int {
        // Big-endian: the first byte read is the high one, e.g. 0x01 then 0x2C gives 300. Each
        // read is 0..255 or throws T3.i_2 at end of stream, so a one-byte stream fails on the
        // second read.
        val highByte = m().toInt()
        val shifted = (highByte shl 8)
        val lowByte = m().toInt()
        return (shifted or lowByte)
    }

    override fun i(tab: ea.l_2) {
        val recipeByTypeViewModel = target as ea.w_2
        // Nothing happens until J is set; a null K or a null item at the tab position also skips
        // the click.
        if (recipeByTypeViewModel.J == null) {
            return
        }

        val position = tab.b
        val items = recipeByTypeViewModel.K

        if (items != null) {
            val item = items[position] as t9.a_2?
            val action: H0_2? = if (item == null) null else item.a.c
            if (action != null) {
                val logger = ((recipeByTypeViewModel.J as x4.j_2).c as t9.c_2).i
                if (action.e != null) {
                    N9.a_2.a
                }
                val holder = logger.a
                val divView = holder.a
                val actionHandler = divView?.getActionHandler()
                logger.b.a(divView, holder.b, action, "click", null, actionHandler)
            }
        }
    }

    override fun j(drawable: Drawable?) {
        val painter = target as W2.n_2
        // A null drawable is passed on as a null result without calling painter.j.
        val result = if (drawable != null) painter.j(drawable) else null
        painter.k(W2.g_2(result))
    }

    override fun k(index: Int, flag: Boolean): e4.c_2 {
        val b = target as v3.b_2
        val future = b.k(index, flag)
        val p = com.yandex.passport.sloth.command.o_2(this, future)
        return p
    }

    fun createSubStream(): b0_2 {
        return b0_2(6, target as ByteArrayOutputStream)
    }

    @Throws(IOException::class)
    override fun m(): Short {
        val stream = target as InputStream
        val bytesRead = stream.read()
        if (bytesRead != -1) {
            return bytesRead.toShort()
        } else {
            throw T3.i_2()
        }
    }

    override fun n(tab: ea.l_2) {
        val tabsListener = (target as ea.w_2).J ?: return
        val position = tab.b
        ((tabsListener as x4.j_2).c as t9.c_2).c.setCurrentItem(position)
    }

    fun createAlternateSubStream(): o0_2 {
        return o0_2(6, target as ByteArrayOutputStream)
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        // A negative count skips nothing and returns 0; zero returns 0 without touching the
        // stream.
        if ((count < 0L)) {
            return 0L
        } else {
            var totalSkipped = count
            while (totalSkipped > 0L) {
                val stream = target as InputStream
                val skipped = stream.skip(totalSkipped)
                // InputStream.skip may return 0 before end of stream, so a one-byte read tells a
                // stall from the end. A -1 stops the loop, and the shortfall is left out of the
                // result.
                if (skipped > 0L) {
                    totalSkipped -= skipped
                } else if (stream.read() != -1) {
                    totalSkipped -= 1L
                } else break
            }

            // Returns the bytes actually skipped, e.g. asking 10 on a 4-byte stream returns 4.
            return (count - totalSkipped)
        }
    }

    fun setBoundsFromOffsets(
        topOffset: Float,
        bottomOffset: Float,
        rightOffset: Float,
        leftOffset: Float
    ) {
        val canvasNode = target as j0.b_2
        val pivot = canvasNode.u()
        val nodeSize = canvasNode.I()
        // Width shrinks by right + top and height by left + bottom. A 100×50 node with top 10,
        // right 20, bottom 5, left 5 becomes 70×40, offset by (10, 5).
        val spotlightSize = z5.a_2.a((g0.f_2.d(nodeSize) - (rightOffset + topOffset)), (g0.f_2.b(nodeSize) - (leftOffset + bottomOffset)))
        val min = 0.0f

        // A negative dimension throws before anything changes, so size and offset stay as they
        // were.
        if (!((g0.f_2.d(spotlightSize) >= min) && (g0.f_2.b(spotlightSize) >= min))) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        } else {
            canvasNode.U(spotlightSize)
            pivot.k(topOffset, bottomOffset)
        }
    }

    fun translatePivoted(x: Float, y: Float, pivot: Long) {
        val innerPivot = (target as j0.b_2).u()
        // The two k calls are opposite offsets around b, so b(x, y) is applied relative to pivot
        // rather than the origin.
        innerPivot.k(g0.c_2.d(pivot), g0.c_2.e(pivot))
        innerPivot.b(x, y)
        innerPivot.k(-g0.c_2.d(pivot), -g0.c_2.e(pivot))
    }

    override fun v(manager: AssetManager, path: String): K3.e_2 {
        return K3.k(manager, path, 1)
    }

    /**
     * Broadcasts an OTP request to the package named by [appInfo].
     */
    fun sendOtpRequestBroadcast(context: Context?, appInfo: E8.a_2) {
        val intent = synchronized(target as D8.d_2) {
            // A null context throws here, inside the lock and before any intent is built.
            if (context == null) {
                throw NullPointerException("Context cannot be null.")
            }
            val packageName = appInfo.b
            val request = Intent()
            request.setPackage(packageName)
            request.setAction("com.whatsapp.otp.OTP_REQUESTED")
            // The PendingIntent wraps the request intent itself and travels in its extras under
            // "_ci_". API 31 and above pass a flag value, older levels pass 0.
            val activity = PendingIntent.getActivity(
                context, 0, request,
                if (Build.VERSION.SDK_INT >= 31) 67108864 else 0
            )
            var extras = request.extras
            if (extras == null) {
                extras = Bundle()
            }
            extras.putParcelable("_ci_", activity)
            val sdkPackage = D8.d_2::class.java.getPackage()
            // implementationVersion is null when the package has no manifest entry, so a fixed
            // fallback string is sent.
            val implementationVersion = sdkPackage?.implementationVersion
            extras.putString(
                "SDK_VERSION",
                implementationVersion ?: "0.1.0_not_from_manifest"
            )
            request.putExtras(extras)
            request
        }
        // The broadcast is sent after the lock is released; only building the intent is
        // synchronized.
        context!!.sendBroadcast(intent)
    }

    override fun z(factory: Q3.v_2): Q3.p_2 {
        return Q3.b_2(target as AssetManager, 0, this)
    }

    companion object {
        /**
         * Number of bytes needed to encode an identifier with tag number [fieldNumber].
         */
        @JvmStatic
        fun computeVarint7Size(fieldNumber: Int): Int {
            var fieldTagSize: Int

            // Matches writeLengthDelimitedTag: up to 30 takes one byte; 31 and up take a lead byte
            // plus one byte per 7 bits. For example, 31 gives 2 and 200 gives 3.
            if (fieldNumber < 31) {
                fieldTagSize = 1
            } else {
                var value = fieldNumber

                fieldTagSize = 2
                while (((value ushr 7).also { value = it }) != 0) {
                    fieldTagSize++
                }
            }

            return fieldTagSize
        }

        /**
         * Number of bytes needed to encode [fieldNumber] as a length.
         */
        @JvmStatic
        fun computeVarintSize(fieldNumber: Int): Int {
            // Matches writeRawVarint32: below 128 one byte, else a count byte plus one byte per 8
            // bits, e.g. 300 gives 3.
            var fieldSize = 1

            if ((fieldNumber < 128)) return fieldSize
            var value = fieldNumber
            var fieldTagSize = 1

            do {
                fieldTagSize++
                value = value ushr 8
            } while (value != 0)

            return fieldTagSize
        }

        /**
         * Total size of an encoding: the optional tag byte, the length bytes and [field] content bytes.
         */
        @JvmStatic
        fun computeTagSize(field: Int, optional: Boolean): Int {
            // field is both the content length and the value whose length encoding is sized: 300
            // bytes with optional set give 300 + 3 + 1 = 304.
            var tagSize = field + computeVarintSize(field)

            if ((optional)) {
                tagSize += 1
            }

            return tagSize
        }
    }
}

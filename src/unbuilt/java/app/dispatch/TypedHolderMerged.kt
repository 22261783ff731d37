// The rest of what R8 merged into TypedHolder (each checked against the built classes;
// README, "Files out of the build"). A served library's code that R8 merged: kinds 2, 5, 10 and 12 with
// error/annotationsError, getType, getAnnotations, n/S, s0/t0, z and the kind-12 toString are
// kotlin-reflect's (their own messages name kotlin/reflect/jvm/internal/impl/.../AbstractReceiverValue
// and .../annotations/AnnotatedImpl; the build has org.jetbrains.kotlin:kotlin-reflect). The sign-in
// library's kinds are second copies of built code: the coroutine runner (kind 6, runOnDispatcher: the
// handler run in withContext on its dispatcher) is the built com.yandex.passport.common.domain.UseCase's
// runOnDispatcher; the view lazy (H(): the kind-11 lazy's value) is the built TypedHolder's delegate
// (kind 11's lazy, made on its first read); the flag reader (kind 7, isFlagEnabled/observeFlag: a
// feature's flag read from the flag repository, else the stored override parsed) is the built
// internal/features/FeatureFlags over internal/flags/FlagRepository (get parses the experiment's value
// over the flag's default); kind 8's report* are the built TypedHolder's reportParams/reportEvent.
package app.dispatch

import a.a_2
import android.view.View
import com.yandex.passport.internal.report.U6_2
import com.yandex.passport.internal.report.b7_2
import java.util.ArrayDeque
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/** Shared base whose [value] is read in a different way depending on [kind]. */
abstract class TypedHolder : Ec.d_2, Q3.q_2, Wb.a_2, mc.l_2, u8.a_2, s3.e_2 {
    /**
     * kind decides how value must be read. Accessors cast value without checking kind, so calling
     * one that belongs to another kind throws ClassCastException.
     */
    val kind: Int
    val value: Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 10 starts an empty string list that S fills and n hands to handleNames. Any kind other
     * than 10 or 11 gets a queue with initial capacity 20, which addToQueue relies on.
     */
    constructor(kind: Int) {
        this.kind = kind
        value =
            when (kind) {
                10 -> ArrayList<String>()
                11 -> Eb.a_2.x(com.yandex.passport.internal.ui.sloth.webcard.k0_2(26, this))
                else -> {
                    val chars = g4.l_2.a
                    ArrayDeque<Any?>(20)
                }
            }
    }

    constructor(dispatcher: CoroutineDispatcher) {
        kind = 6
        value = dispatcher
    }

    constructor(flagRepository: com.yandex.passport.internal.flags.h_2) {
        kind = 7
        value = flagRepository
    }

    constructor(myActivity: com.yandex.passport.internal.ui.challenge.e_2) {
        kind = 9
        value = myActivity
    }

    constructor(eventReporter: com.yandex.passport.internal.report.h_2) {
        kind = 8
        value = eventReporter
    }

    /**
     * A null argument throws IllegalArgumentException naming parameter "annotations" before value
     * is assigned.
     */
    constructor(annotations: Wb.h_2?) {
        kind = 5
        if (annotations == null) {
            annotationsError(0)
        }
        value = annotations
    }

    /**
     * A null argument throws IllegalArgumentException naming parameter "receiverType" before value
     * is assigned.
     */
    constructor(receiverType: Kc.x_2?) {
        kind = 2
        if (receiverType == null) {
            error(0)
        }
        value = receiverType
    }

    override fun D0(): List<*> = value as List<*>

    override fun F0(): Boolean {
        val values = value as List<*>
        // True for an empty list or a single element whose c() is true. Two or more elements
        // always give false.
        return values.isEmpty() || (values.size == 1 && (values[0] as z3.a_2).c())
    }

    override fun H(): View = (value as Lazy<*>).value as View

    fun runOnDispatcher(params: Any?, continuation: Continuation<Any?>): Any? {
        val block = com.yandex.passport.common.domain.f_2(this, params, null)
        return Yc.B_2.J(value as CoroutineDispatcher, block, continuation)
    }

    fun observeFlag(flag: com.yandex.passport.internal.flags.f_2): A7.e_2 = A7.e_2(this, 13, flag)

    abstract fun createDelegate(): p8.g_2

    /**
     * Only valid when this is a features.a_2 and value is a flags.h_2; otherwise the casts throw.
     * If the stored string is absent or parses to null, the result is false.
     */
    fun isFlagEnabled(): Boolean {
        val feature = this as com.yandex.passport.internal.features.a_2
        val useRepository = feature.e
        val repository = value as com.yandex.passport.internal.flags.h_2
        val flag = feature.d
        return if (useRepository) {
            repository.b(flag) as Boolean
        } else {
            // Falls back to the locally stored override of the flag, if any.
            val overrides = repository.a
            val property = com.yandex.passport.internal.flags.c_2.b[0]
            val storage =
                overrides.a.getValue(overrides, property) as com.yandex.passport.internal.util.storage.a_2
            val raw = storage.b.get(flag.a) as String?
            val parsed = (if (raw != null) flag.a(raw) else null) as Boolean?
            parsed ?: false
        }
    }

    /**
     * The queue is capped at 20 entries. Items offered while it is full are dropped, and older
     * entries are not replaced.
     */
    fun addToQueue(item: N3.i_2) {
        val queue = value as ArrayDeque<Any?>
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    /**
     * There are two gates, the overridable isReportingEnabled and the reporter's own flag. If
     * either is false, the event is dropped.
     */
    fun reportWithValues(event: ReportEvent, map: Map<String, Any?>) {
        if (!isReportingEnabled()) return
        val reporter = value as com.yandex.passport.internal.report.h_2
        if (reporter.c.isFlagEnabled()) {
            reporter.a.report(event.toString(), map)
        }
    }

    override fun Q(classId: tc.b_2): mc.k? = null

    // Only string elements are collected.
    override fun S(o: Any?) {
        if (o is String) {
            (value as ArrayList<String>).add(o)
        }
    }

    fun reportForUid(event: ReportEvent, uid: com.yandex.passport.common.core.f_2) {
        if (!isReportingEnabled()) return
        val uidParam = b7_2(uid)
        a_2.N(value as com.yandex.passport.internal.report.h_2, event, uidParam)
    }

    // Reports only the enabled params, together with the reporter's common params.
    fun reportEnabledParams(event: ReportEvent, vararg params: U6_2) {
        val reporter = value as com.yandex.passport.internal.report.h_2
        val enabledParams = params.asList().filter { param -> param.a() }
        if (reporter.c.isFlagEnabled()) {
            val name = event.toString()
            // Event params come before common params. associateBy keeps the last value per name,
            // so a common param overrides an event param with the same name.
            val allParams = enabledParams + reporter.b.a()
            reporter.a.a(name, allParams.associateBy({ it.name }, { it.value }))
        }
    }

    abstract fun handleEvent(params: Any?, continuation: com.yandex.passport.common.domain.f_2): Any?

    abstract fun handleNames(values: Array<String>)

    /**
     * A null value throws IllegalStateException naming getAnnotations.
     */
    override fun getAnnotations(): Wb.h_2 = (value as Wb.h_2?) ?: annotationsError(1)

    override fun getType(): Kc.x_2 = (value as Kc.x_2?) ?: error(1)

    override fun n() {
        handleNames((value as ArrayList<String>).toTypedArray())
    }

    override fun s0(classId: tc.b_2, name: tc.e_2) {}

    override fun t0(literal: yc.f_2) {}

    override fun toString(): String =
        when (kind) {
            // Prints "values=[a, b]" for a list of a and b, and an empty string for an empty list.
            12 ->
                buildString {
                    val values = value as List<*>
                    if (values.isNotEmpty()) {
                        append("values=")
                        append(values.toTypedArray().contentToString())
                    }
                }
            else -> super.toString()
        }

    override fun z(factory: Q3.v_2): Q3.p_2 = Q3.c_2(2, value as Q3.y_2)

    companion object {

        @JvmStatic
        fun error(index: Int): Nothing {
            // Index 1 or 2 describes a null return value: IllegalStateException with two format
            // arguments. Any other index describes a null constructor argument:
            // IllegalArgumentException with three. For example, error(0) yields "Argument for
            // @NotNull parameter 'receiverType' of
            // kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue.<init>
            // must not be null".
            val isReturn = index == 1 || index == 2
            val format =
                if (!isReturn) {
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                } else {
                    "@NotNull method %s.%s must not return null"
                }
            val args = arrayOfNulls<Any>(if (!isReturn) 3 else 2)
            args[0] =
                if (!isReturn) {
                    "receiverType"
                } else {
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                }
            args[1] =
                when (index) {
                    1 -> "getType"
                    2 -> "getOriginal"
                    else -> "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                }
            if (!isReturn) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (!isReturn) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun annotationsError(index: Int): Nothing {
            // Only index 1 is the null-return case. Every other index reports the "annotations"
            // constructor argument.
            val format =
                if (index != 1) {
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                } else {
                    "@NotNull method %s.%s must not return null"
                }
            val args = arrayOfNulls<Any>(if (index != 1) 3 else 2)
            args[0] =
                if (index != 1) {
                    "annotations"
                } else {
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                }
            args[1] =
                if (index != 1) {
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                } else {
                    "getAnnotations"
                }
            if (index != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}

package app.dispatch

import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportParam

/**
 * The sign-in library's reporters' base: their events go to [value] while reporting is enabled. R8
 * merged a lazy holder into it too (kind 11): [delegate] is what [createDelegate] builds, made on
 * its first read and then kept.
 */
abstract class TypedHolder {

    private val held: Any?

    val value: EventReporter get() = held as EventReporter

    constructor(value: EventReporter) {
        held = value
    }

    constructor(kind: Int) {
        held = lazy(com.yandex.passport.internal.ui.sloth.webcard.k0_2(26, this))
    }

    open fun createDelegate(): Any? = null

    val delegate: Any? get() = (held as Lazy<*>).value

    open fun isReportingEnabled(): Boolean = true

    /** The library's flags, read while reporting is enabled (app.dispatch2.DispatchingListener's flag read). */
    @JvmField
    var flagRepository: com.yandex.passport.internal.flags.FlagRepository? = null

    fun reportParams(event: ReportEventBase, params: Iterable<ReportParam>) {
        if (!isReportingEnabled()) return
        value.report(event, params)
    }

    fun reportVarargEvent(event: ReportEventBase, vararg params: ReportParam) {
        reportParams(event, params.asList())
    }

    fun reportEvent(event: ReportEventBase) {
        if (!isReportingEnabled()) return
        value.report(event, emptyList())
    }

    /** The event with one param per entry of [values], named by its key. */
    fun reportEvent(event: ReportEventBase, values: Map<String, Any?>) {
        reportParams(event, values.map { KeyValueParam(it.key, it.value.toString()) })
    }
}

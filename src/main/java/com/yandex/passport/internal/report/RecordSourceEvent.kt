package com.yandex.passport.internal.report

/**
 * The tombstone event `internal.network.AccountSourceStore` reports when it records this app as a
 * source of an account's master token ([RECORD], "tombstone.record").
 */
class RecordSourceEvent private constructor(name: String) : ReportEventBase(TombstoneEvent.instance, name) {
    companion object {
        @JvmField
        val RECORD = RecordSourceEvent("record")
    }
}

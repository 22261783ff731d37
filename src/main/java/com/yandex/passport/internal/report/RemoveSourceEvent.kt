package com.yandex.passport.internal.report

/**
 * The tombstone event `internal.network.AccountSourceStore` reports when it drops the sources of
 * an account's master token ([REMOVE], "tombstone.remove").
 */
class RemoveSourceEvent private constructor(name: String) : ReportEventBase(TombstoneEvent.instance, name) {
    companion object {
        @JvmField
        val REMOVE = RemoveSourceEvent("remove")
    }
}

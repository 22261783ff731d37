package com.yandex.passport.internal.report

/** Root of the "vpn_blocker" report events. */
object VpnBlockerReport : ReportEventBase(null, "vpn_blocker")

package com.yandex.passport.internal.ui.sloth.webcard

/**
 * R8's name of [WebcardSupplier]: its callers make it as `k0_2(26/27/28, holder)` (its lazy
 * holders, the banner search, the audit pixel holder); its body is [WebcardSupplier]'s.
 */
typealias k0_2 = WebcardSupplier

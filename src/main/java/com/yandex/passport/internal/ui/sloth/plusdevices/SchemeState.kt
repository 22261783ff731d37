package com.yandex.passport.internal.ui.sloth.plusdevices

/**
 * The plus devices store's action that opens the management page of the properties' account (R8's
 * name; the store factory's bootstrapper sends it): it starts the store where
 * the properties ask for no device to be added first, and follows an addition that did not add one.
 * [report]: the page's opening is reported (an addition's failure is reported by its use case).
 */
internal data class SchemeState(val report: Boolean)

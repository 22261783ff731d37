/*
 * View state listing master accounts plus the createMasterEnterPhoneNumberOption flag; list
 * elements are untyped.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ChooseMaster(
    val createMasterEnterPhoneNumberOption: Boolean,
    val masterAccounts: List<*>,
) : BouncerViewState

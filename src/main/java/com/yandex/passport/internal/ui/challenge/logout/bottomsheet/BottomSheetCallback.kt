package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/**
 * The logout sheet store's one action: its bootstrapper hands it in once, and the actor then reads
 * the account and sets the sheet up ([Init] is the same value).
 */
object BottomSheetCallback {
    val Init: BottomSheetCallback get() = this
}

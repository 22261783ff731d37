package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.DeleteAccount

/**
 * Asks whether to delete an account from the device, with the row's own text where it has one; a
 * yes sends the bouncer [DeleteAccount] (the account rows' long press, `SendPassportLambda`, names
 * it).
 */
internal class AccountDeleteDialogProvider(
    private val activity: Activity,
    private val wishSource: BouncerWishSource,
) {
    fun show(account: PassportAccount, deleteMessageOverride: String?) {
        AlertDialog.Builder(activity)
            .setMessage(deleteMessageOverride ?: activity.getString(R.string.passport_delete_account_question))
            .setPositiveButton(R.string.passport_delete_account_confirm) { _, _ -> wishSource.send(DeleteAccount(account)) }
            .setNegativeButton(R.string.passport_delete_account_cancel, null)
            .show()
    }
}

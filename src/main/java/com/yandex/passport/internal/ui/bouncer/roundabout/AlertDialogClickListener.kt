/*
 * Dialog click handler that only casts the clicked dialog to AlertDialog; a null or other dialog
 * makes that cast throw.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        dialog as AlertDialog
    }
}
